/*
 * Counts how many times a character occurs in a string.
 */
package Utils;

public class MyString {
	public static int CountOccurences(String s, char c)
	{
	    int i = 0;

	    for(char ch: s.toCharArray())
	    {
	        if(ch == c)
	            i++;
	    }

	    return i;
	}
}
