/*
 * Scores how far apart two models are by a weighted edit distance over their class instances. The
 * constructor splits each model into an instance table, sums each table's instance costs and sizes
 * the dynamic-programming grid. doComparison fills that grid, adjusts for the difference in
 * instance counts and divides by the larger total cost. toString reruns doComparison each time.
 */
package distances;

import Utils.InstanceOfClassSpliter;
import Utils.InstanceofClass;

import java.io.IOException;
import java.util.Hashtable;

public class Levenshtein {
	private String model1;
	private String model2;
	private Hashtable<Integer, InstanceofClass> vectorofInstance1;
	private Hashtable<Integer, InstanceofClass> vectorofInstance2;
	private double[][] table;
	private int one;
	private int two;
	private int costOne, costTwo;
	
	public Levenshtein(String chaine1, String chaine2) throws NumberFormatException, IOException {
		this.model1 = chaine1;
		this.model2 = chaine2;
		InstanceOfClassSpliter spliter = new InstanceOfClassSpliter(chaine1);
		spliter.getAVectorofClassInstances();
		this.vectorofInstance1 = spliter.getTheInstances();
		spliter = new InstanceOfClassSpliter(chaine2);
		spliter.getAVectorofClassInstances();
		this.vectorofInstance2 = spliter.getTheInstances();
		this.costOne = globalCostofaVectorofInstance(this.vectorofInstance1);
		this.costTwo = globalCostofaVectorofInstance(this.vectorofInstance2);
		this.one = this.vectorofInstance1.values().size();
		this.two = this.vectorofInstance2.values().size();
		// One extra row and one extra column hold the empty-prefix border.
		this.table = new double[this.one+1][this.two+1]; 
		
	}
	
	public Hashtable<Integer, InstanceofClass> getVectorofInstance1() {
		return vectorofInstance1;
	}
	public Hashtable<Integer, InstanceofClass> getVectorofInstance2() {
		return vectorofInstance2;
	}
	
	public double doComparison() {
		double subCost = 0.0;
		// The borders count one unit per position, not instance costs.
		for (int i=0; i<=one;i++) {
			 table[i][0]=i;
		}
		for (int j=0;j<=two;j++) {
			 table[0][j]=j;
		 }
		 for (int i=1; i<=one; i++) {
			 for (int j=1;j<=two;j++) {
				// Position i-1 in the table's key order picks the instance, so each table is
				// walked in its own iteration order.
				InstanceofClass e1 = vectorofInstance1.get(vectorofInstance1.keySet().toArray()[i-1]);
				InstanceofClass e2 = vectorofInstance2.get(vectorofInstance2.keySet().toArray()[j-1]);
				subCost = e1.compareTo(e2);
				// Takes the cheapest of deleting e1, inserting e2, or substituting at the
				// compareTo cost.
				table[i][j] = min((table[i-1][j]+e1.instanceCost()),(table[i][j-1]+e2.instanceCost()),(table[i-1][j-1]+subCost));
			 }
		 }
		 // diff works out to sign(diffe) times floor(|diffe|/2)/2; for example, 5 against 2
		 // instances gives diffe 3 and diff 0.5, while 2 against 5 gives -0.5.
		 int diffe = one - two;
		 double diff;
		 if(diffe < 0) {
			 if( Math.abs(diffe)%2 == 0 ) {
				 diff = -1*diffe/4.0;
			 } else {
				 diff = (-1*diffe-1.0)/4.0;
			 }
			 diff = -diff;
		 } else {
			 if( Math.abs(diffe)%2 == 0 ) {
				 diff = diffe/4.0;
			 } else {
				 diff = (diffe-1.0)/4.0;
			 }
		 }
		 int maxi = Math.max(costOne,costTwo);
		 // Example: a grid corner of 4, diff 0.5 and costs 8 and 6 give (4-0.5)/8 = 0.4375.
		 double distance = (table[one][two]-diff)/maxi;
		 
		return distance;
	}
	
	private double  min (double a, double b, double c) {
		double m = a;
		if (b<m) m=b;
		if (c<m) m = c;
		return m;
	}
	
	private int globalCostofaVectorofInstance(Hashtable<Integer, InstanceofClass> vectorofInstance) {
		int cost=0;
		for (InstanceofClass ins:vectorofInstance.values()){
			cost += ins.instanceCost();
		}
		return cost;
	}
	
	public void printTable() {
			String line = "";

		 for (int i=0; i<=one; i++) {
			 line = "";
			 for (int j=0;j<=two;j++) {
				System.out.print(table[i][j]+" |");
				 line = line+"---"; 
			 }
			 System.out.println("");
			 System.out.println(line);
		 }
	}

	@Override
	public String toString() {
		return "Levenshtein="+ doComparison();
	}
}
