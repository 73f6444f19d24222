/*
 * Hamming distances over the two edge lists that Parser's scaffold reader builds.
 */
package distances;

import java.io.IOException;

public class HammingScaffold extends Hamming{

	public HammingScaffold(String  dot1, String dot2) throws IOException {
		super(dot1, dot2);
		edges1 = parser.scaffold2list(dot1);
		edges2 = parser.scaffold2list(dot2);
	}

}
