/*
 * Shows the sign categories in a list below a banner ad. Tapping a row hands its position to
 * CategoryItemClickListener, which opens the sign grid for that category.
 */
package fi.beltavio.usroadsigns;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CategoriesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categories);
		// Look up the AdView as a resource and load a request.
	    AdView adView = this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("4492423187A3BE53CD79651FD3D30F76")
	        .build());
		ListView list = this.findViewById(R.id.listViewCats);
		// Rows come straight from category_array, so a row's position is the index
		// CategoryActivity uses into the same array for its title and the category number it
		// matches in data.csv.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
		        R.array.category_array, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new CategoryItemClickListener(this));
	}
}
