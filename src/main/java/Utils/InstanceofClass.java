/*
 * Holds one object instance: its type, integer id, attribute values and outgoing links. It also
 * scores how far it is from another instance. compareTo counts differences when both have the same
 * type, and otherwise falls back to instanceCost, the full cost of this instance.
 */
package Utils;

import java.util.ArrayList;

public class InstanceofClass {
	
	private String itsType;
	private int identifier;
	private ArrayList<Link> edges;
	private ArrayList<String> attributes;
	
	
	public InstanceofClass(String itsType, int identifier, ArrayList<Link> edges, ArrayList<String> attributes) {
		super();
		this.itsType = itsType;
		this.identifier = identifier;
		this.edges = edges;
		this.attributes = attributes;
	}
	/**
	 * Attributes stay null here until setAttributes is called, and compareTo, instanceCost and
	 * toString all need them.
	 */
	public InstanceofClass(String itsType, int identifier) {
		super();
		this.itsType = itsType;
		this.identifier = identifier;
		edges = new ArrayList<Link>();
		
	}
	public String getItsType() {
		return itsType;
	}
	
	public int getIdentifier() {
		return identifier;
	}
	
	public ArrayList<Link> getEdges() {
		return edges;
	}
	public ArrayList<String> getAttributes() {
		return attributes;
	}
	
	public void setEdges(ArrayList<Link> edges) {
		this.edges = edges;
	}
	
	public void setAttributes(ArrayList<String> attributes) {
		this.attributes = attributes;
	}
	
	/*
	 * Compare two instances and return the distance between them
	 */
	public int compareTo(InstanceofClass i){
		// With the same type, the score is one point if the ids differ, one per attribute position
		// that differs, and this instance's edge count minus the matching link pairs. Example: ids
		// 1 and 2, attributes [a,b] and [a,c], edges {[3,T],[4,U]} against {[3,T]} give
		// 1+1+(2-1)=3. Only this side's edges are counted, so swapping the two instances can
		// change the result.
		int res=0;
		if (this.itsType.equals(i.itsType)){
			if (this.identifier!=i.identifier){
				res++;
			}
			// When the joined lists match, the positional loop is skipped and adds nothing.
			if (compaAttrs(this.getAttributes(), i.getAttributes())==false){
				for (int k = 0; k < this.getAttributes().size(); k++){
					// Attributes are paired by position. The other list must be at least as long as
					// this one.
					String s = this.getAttributes().get(k);
					String ind=i.getAttributes().get(k);
					if (!s.equals(ind)) res++;
				}
			}
			int commonLinks=0;
			for (Link l : this.getEdges()){
				for (Link m : i.getEdges()){
					// Each equal pair counts once, so a link listed twice on the other side counts
					// twice.
					if (l.equals(m)) commonLinks++;
				}
			}
			res+=this.getEdges().size()-commonLinks;
			return res;
		}
		else {
			return this.instanceCost();
		}
		
		
	}
	
	public int instanceCost(){
		// An instance with 2 attributes and 3 links costs 1+2+3=6.
		return 1+this.getAttributes().size()+this.getEdges().size();
	}
	
	private boolean compaAttrs(ArrayList<String> attributes2, ArrayList<String> attributes1) {
		String f1=""; String f2="";
		// Each value ends with "|", which no value holds, so ["ab","c"] and ["a","bc"] differ.
		for (String string : attributes1) {
			f1+=string+"|";
		}
		for (String string : attributes2) {
			f2+=string+"|";
		}
		if (f1.equals(f2)) return true ;
		else return false;
		
	}
	public String toString(){
		String attrs="";
		String links="";
		for (Link l : this.getEdges()){
			links+=","+l.toString();
		}
		for (String s : this.getAttributes()){
			attrs+=","+s;
		}
		if (attrs!="") attrs=attrs.substring(1);
		if (links!="") links=links.substring(1);
		// Gives, for example, "Ins[id=4,Type=T,Attributes=(a,b),Edges=([5,T])]".
		return "Ins[id="+this.getIdentifier()+",Type="+this.getItsType()+",Attributes=("+attrs+"),Edges=("+links+")]";
	}
	
	

}
