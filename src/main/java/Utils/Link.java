/*
 * A directed reference to another instance, given by that instance's integer id and type; two
 * links are equal when both fields match.
 */
package Utils;

public class Link {
	
	private int target;
	private String itstype;
	
	public Link(int target, String itstype) {
		super();
		this.target = target;
		this.itstype = itstype;
	}

	public int getTarget() {
		return target;
	}

	public String getItstype() {
		return itstype;
	}
	/**
	 * Takes a Link, so it overloads Object.equals rather than overriding it.
	 */
	public boolean equals(Link link1){
		if (this.target==link1.target && this.itstype.equals(link1.itstype))
			return true;
		else return false;
		
	}
	public String toString(){
		return "["+target+","+itstype+"]";
	}
	

}
