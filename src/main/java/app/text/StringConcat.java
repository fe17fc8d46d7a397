/*
 * Appends three strings and returns the builder's whole content, earlier text included.
 */
package app.text;

public class StringConcat {

	public static String concat(final StringBuilder builder, final String s0, final String s1, final String s2) {


		builder.append(s0);

		builder.append(s1);
		builder.append(s2);

		return builder.toString();
	}
}
