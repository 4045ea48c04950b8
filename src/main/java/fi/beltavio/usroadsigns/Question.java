/*
 * One quiz item: three answer labels, the right one's index, and the sign image name.
 */
package fi.beltavio.usroadsigns;

public final class Question
{
	String[] options = new String[3];
	int correctIndex;
	String imageName;
}
