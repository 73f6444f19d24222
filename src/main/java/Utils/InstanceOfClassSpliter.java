/*
 * Reads a DOT file in two passes to rebuild object instances and their links.
 * getAVectorofClassInstances turns each node line into an InstanceofClass keyed by the integer id
 * before "[" and stores the table in theInstances. It then calls edgesFinder, which rereads the
 * file and, for each edge line, appends to the source instance a Link holding the target id and
 * the target's type. edgesFinder looks both endpoints up in theInstances, so the node pass must
 * come first.
 */
package Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstanceOfClassSpliter {
	
	private String filePath;
	/**
	 * Null until getAVectorofClassInstances has run; each run replaces the table rather than
	 * merging into it.
	 */
	private Hashtable<Integer, InstanceofClass> theInstances ; 
	
	public InstanceOfClassSpliter(String file){
		this.filePath=file;
	}

	public Hashtable<Integer, InstanceofClass> getTheInstances() {
		return theInstances;
	}
	
	public void getAVectorofClassInstances() throws NumberFormatException, IOException{
		Hashtable<Integer, InstanceofClass> myInstances= new Hashtable<Integer, InstanceofClass>();
		BufferedReader lireDot = new BufferedReader(new FileReader(new File(this.filePath)));
		String line ="";
		while ((line = lireDot.readLine())!=null){
			// Edge lines are skipped here, and every other line with ";" and "[" is treated as a
			// node.
			if (!line.contains("--")){
			if (line.contains(";") && line.contains("[")){
				line=line.replace("struct", "");
				line=line.replace(" ", "");
				// Dropping "shape=" and "label=" leaves only the other "=" signs for the pattern
				// below, so each value after them becomes one attribute.
				line=line.replace("shape=", "");
				line=line.replace("label=", "");
				String itsType="";
				String oneAttr="";
				int identifier=0;
				ArrayList<String> attrs= new ArrayList<String>();
				if (line.contains("[")){
					identifier=Integer.parseInt(line.substring(0, line.indexOf('[')));
					// The type is the text between the first ":" and the first "|"; a node line
					// lacking either makes substring throw.
					itsType=line.substring(line.indexOf(':')+1, line.indexOf('|'));
					Pattern p = Pattern.compile("=[a-zA-Z0-9]*");
					 Matcher m = p.matcher(line);
					 while (m.find()) {
						oneAttr=m.group().replace("=","");
						attrs.add(oneAttr);
					 }
				}
					InstanceofClass ins= new InstanceofClass(itsType, identifier);
					ins.setAttributes(attrs);
					// A repeated id replaces the earlier instance.
					myInstances.put(identifier,ins);
				}
			}
		}
		lireDot.close();
		this.theInstances=myInstances;
		edgesFinder();		
	}
	public void edgesFinder() throws IOException{
		BufferedReader lireDot = new BufferedReader(new FileReader(new File(this.filePath)));
		String line ="";	int source=0; int target=0; 
		while ((line = lireDot.readLine())!=null){
			if (line.contains("--")){
				line=line.replace(" ", "");
				line=line.replace("struct", "");
				source = Integer.parseInt(line.substring(0,line.indexOf('-')));
				// The target starts two characters after the first "-", so "3--5[..." yields
				// source 3 and target 5.
				target= Integer.parseInt(line.substring(line.indexOf('-')+2,line.indexOf('[')));
				// The target must have been read as a node, or this lookup returns null and the
				// call fails.
				String itsType=this.getTheInstances().get(target).getItsType();
				Link l= new Link(target, itsType);
				this.getTheInstances().get(source).getEdges().add(l);
			}
		}
		lireDot.close();
	}
	public void prettyPrint(){
		for (InstanceofClass e: theInstances.values()){
			System.out.println(e.toString());
		}
	}
}
