/*
 * Holds a sign's label and its code, which names the image file.
 */
package fi.beltavio.usroadsigns;

public final class SignEntry
{
	public SignEntry(String label, String code)
	{
		this.label = label;
		this.code = code;
	}
	
	String label;
	String code;
}
