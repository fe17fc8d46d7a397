package app.text;

public class StringConcat {

	public static String concat(final StringBuilder p_builder, final String s0, final String s1, final String s2) {


		StringBuilder nBuilder = p_builder;


		nBuilder.append(s0);

		nBuilder.append(s1);
		nBuilder.append(s2);

		return nBuilder.toString();
	}
}
