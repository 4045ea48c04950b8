package fi.beltavio.usroadsigns;

/**
 * A sign's display label and its "category-code" key, which also names its image file under
 * signs/.
 */
public final class SignEntry
{
	public SignEntry(String lbl, String cde)
	{
		label = lbl;
		code = cde;
	}
	
	String label;
	String code;
}
