/*
 * Carries the List<Integer> type for Gson when MainActivity reads stored results.
 */
package fi.beltavio.usroadsigns;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class IntegerListTypeToken extends TypeToken<List<Integer>> {

	IntegerListTypeToken(MainActivity main)
	{
		
	}
	
}
