/*
 * Hamming distances over the two edge lists that Parser builds from plain dot files.
 */
package distances;

import java.io.IOException;

public class HammingDefault extends Hamming {

	public HammingDefault(String dot1, String dot2) throws IOException {
		super(dot1, dot2);
		edges1 = parser.dot2list(dot1);
		edges2 = parser.dot2list(dot2);
	}

}
