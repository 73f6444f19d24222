/*
 * Command-line entry that compares two model graphs stored as DOT files. With no arguments it
 * prints usage. With two ".dot" paths it computes the three Hamming variants, the centrality
 * distances and the Levenshtein distance on the default format, and prints each. With "-s" as the
 * third argument it uses the scaffold versions of Hamming and centrality and prints no Levenshtein
 * result.
 */
import distances.CentralityDistance;
import distances.CentralityDistancesScaffold;
import distances.Hamming;
import distances.HammingDefault;
import distances.HammingScaffold;
import distances.Levenshtein;

import java.io.IOException;

public class distance {


	public static void main(String[] args) throws IOException {

		if (args.length == 0){
			System.out.println("To compute different distances between two models:"); 
			System.out.println(""); 
			System.out.println("	java -jar gDistances.jar graph1.dot graph2.dot -s"); 
			System.out.println(""); 
			System.out.println("	-s: states that the dot are in scaffold graph format"); 
			System.out.println("	-all: compute all available distances"); 
			System.out.println("	-h1: Compute Hamming distance (default version)"); 
			System.out.println("	-h2: Compute Hamming distance (ordered version)"); 
			System.out.println("	-h3: Compute Hamming distance (break cycles version)"); 
			System.out.println("	-e1: Compute Euclidian distance (default version)"); 
			System.out.println("	-e2: Compute Euclidian distance (ordered version)"); 
			System.out.println("	-m1: Compute Manhattan distance (default version)"); 
			System.out.println("	-m2: Compute Manhattan distance (ordered version)"); 
		}

		else {
			// A single argument is rejected.
			if (args.length < 2){
			System.err.println("There are too few arguments !!");
			}
			else if (args.length == 2) {
				String d0 = args[0] ; 
				String d1 = args[1] ;
				// Only the file suffix is checked here.
				if (d0.endsWith(".dot") && d1.endsWith(".dot")){
					Hamming ham;
					ham = new HammingDefault(d0, d1) ;  
					// All three Hamming variants are computed before toString prints them.
					ham.computeSimpleDistance();
					ham.computeOrderedDistance();
					ham.computeCycledDistance();
					System.out.println(ham.toString()) ;
					CentralityDistance cc= new CentralityDistance(d0, d1);
					cc.computeBothDistances();
					System.out.println(cc.toString()) ;
					Levenshtein l= new Levenshtein(d0,d1);
					System.out.println(l.toString()) ;


					matchIt(args, "-all");
					matchIt(args, "-h1");
					matchIt(args, "-h2");
					matchIt(args, "-h3");
					matchIt(args, "-e1");
					matchIt(args, "-e2");
					matchIt(args, "-m1");
					matchIt(args, "-m2");
				}
				else {
					System.err.println("Invalid file types !!");
				}
			}
			else if (args[2].equals("-s")) {
				String d0 = args[0] ; 
				String d1 = args[1] ;
				if (d0.endsWith(".dot") && d1.endsWith(".dot")){
					Hamming ham; 
					ham = new HammingScaffold(d0, d1) ;  
					ham.computeSimpleDistance();
					ham.computeOrderedDistance();
					ham.computeCycledDistance();
					System.out.println(ham.toString()) ;
					CentralityDistancesScaffold cc= new CentralityDistancesScaffold(d0, d1);
					cc.computeBothDistances();
					System.out.println(cc.toString()) ;
					
					matchIt(args, "-all");
					matchIt(args, "-h1");
					matchIt(args, "-h2");
					matchIt(args, "-h3");
					matchIt(args, "-e1");
					matchIt(args, "-e2");
					matchIt(args, "-m1");
					matchIt(args, "-m2");
				}
				else {
					System.err.println("Invalid file types !!");
				}
			}
			else  {
				System.out.println("I do not know your third option");
			}
		}

	}


	/**
	 * True when any argument equals the option exactly, case included, so "-H1" does not match
	 * "-h1".
	 */
	static boolean matchIt(String[] args, String option){
		for (String arg : args){
			if (arg.equals(option))
				return true ; 
		} 
		return false ; 
	}

}
