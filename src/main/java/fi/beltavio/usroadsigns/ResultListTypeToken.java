/*
 * Carries the List<Integer> type for Gson when QuizActivity reads stored results.
 */
package fi.beltavio.usroadsigns;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ResultListTypeToken extends TypeToken<List<Integer>> {

	ResultListTypeToken(QuizActivity activity)
	{
		
	}
	
}
