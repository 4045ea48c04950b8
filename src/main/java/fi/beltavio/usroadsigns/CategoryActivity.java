/*
 * Shows the signs of one category as a grid of images. The category index arrives in the "cat"
 * extra. It picks the title from category_array and filters the rows of the data.csv asset, and
 * the matching SignEntry list goes to SignGridAdapter.
 */
package fi.beltavio.usroadsigns;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);
		// Defaults to 0, the first category, when the extra is missing.
		int category = this.getIntent().getIntExtra("cat", 0);
		String categories[] = this.getResources().getStringArray(R.array.category_array);
		this.setTitle(categories[category]);
		GridView grid = this.findViewById(R.id.grid_view);
		SignGridAdapter adapter = new SignGridAdapter(this, loadSigns("data.csv", category));
		grid.setAdapter(adapter);
  }

    /**
     * Keeps every row whose first field equals selectedCategory; read errors are only printed, so
     * the returned list can be empty or partial.
     */
    private List<SignEntry> loadSigns(String csvFile, int selectedCategory)
    {
    	List<SignEntry> signList = new ArrayList<SignEntry>();
    	BufferedReader br = null;
    	String line;
    	
    	try
    	{
    		br = new BufferedReader(new InputStreamReader(getAssets().open(csvFile)));

			while ((line = br.readLine()) != null)
			{
				// Fields are category;second field;label, e.g. the row 1;12;Stop yields label Stop
				// and code 1-12, the code naming the sign's image file.
				String data[] = line.split(";");
				// The first field must be an integer, since parseInt throws NumberFormatException
				// otherwise and the catches below cover only IOException types.
				if(Integer.parseInt(data[0]) == selectedCategory)
					if(data.length > 2)
						signList.add(new SignEntry(data[2], data[0] + "-" + data[1]));
					else	//signs without a label are listed with an empty description
						signList.add(new SignEntry("", data[0] + "-" + data[1]));
			}
    	}

		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// br is still null if the asset could not be opened, hence the check before closing.
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
    	
    	return signList;
    }
}
