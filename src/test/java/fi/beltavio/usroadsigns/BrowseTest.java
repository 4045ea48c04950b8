/*
 * Tests the start screen and the browse path by clicking real views, then using follow to build
 * whichever activity the click launched. follow builds it from the recorded intent, so its extras
 * reach the new screen. MainActivity's summed score comes from the "resultList" entry of the
 * "results" preferences, which it reads again on each resume.
 */
package fi.beltavio.usroadsigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start screen and the browse path: categories, a category's grid and a sign's page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/** Builds the activity that from started last, as the host would. */
	static <T extends Activity> T follow(Activity from, Class<T> expected)
	{
		// Takes the oldest started intent off Robolectric's queue, so two calls read two launches
		// in order. If nothing was started, the intent is null and getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup runs the lifecycle through resume and lays out the views, which the later
		// getChildAt and click calls depend on.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void startScreenShowsSummedResultsOnlyWhenStored()
	{
		// The controller is kept so the test can pause and resume this same activity after storing
		// results.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		TextView points = main.findViewById(R.id.textViewSkillPoints);
		TextView label = main.findViewById(R.id.textViewSkillText);
		// With nothing stored, both score views are GONE. The dialog checked next is only required
		// to be showing, whichever dialog it is.
		assertEquals(View.GONE, points.getVisibility());
		assertEquals(View.GONE, label.getVisibility());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// commit writes at once, so the stored list is in place before the resume reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("results", Context.MODE_PRIVATE).edit()
			.putString("resultList", "[18,20,15]").commit();
		// Pausing and resuming makes the screen read the results again: 18 + 20 + 15 = 53, shown
		// over 100.
		controller.pause().resume();
		assertEquals("53 / 100", points.getText().toString());
		assertEquals(View.VISIBLE, points.getVisibility());
		assertEquals(View.VISIBLE, label.getVisibility());
	}

	@Test
	public void browseButtonListsTheCategories()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonBrowse).performClick();
		ListView list = follow(main, CategoriesActivity.class).findViewById(R.id.listViewCats);
		String[] names = main.getResources().getStringArray(R.array.category_array);
		// The adapter must hold exactly the array's entries, in the array's order.
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], list.getAdapter().getItem(i).toString());
	}

	@Test
	public void categoryRowOpensItsGridWithEveryRow()
	{
		CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
		ListView list = categories.findViewById(R.id.listViewCats);
		// getChildAt(2) needs at least three laid-out rows. The click passes position 2 and id 2,
		// and the next screen is titled "Guide signs".
		list.performItemClick(list.getChildAt(2), 2, 2);
		CategoryActivity category = follow(categories, CategoryActivity.class);
		assertEquals("Guide signs", category.getTitle().toString());
		// data.csv holds ten labelled rows and one without a label in category 2.
		GridView grid = category.findViewById(R.id.grid_view);
		// Rows without a label still get a cell, so 10 + 1 = 11.
		assertEquals(11, grid.getAdapter().getCount());
		ImageView cell = (ImageView)grid.getAdapter().getView(0, null, grid);
		// Grid cells are decoded 70 pixels wide, while the sign page below shows the same kind of
		// image 200 pixels wide.
		assertEquals(70, ((BitmapDrawable)cell.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void signCellOpensTheSignWithItsLabel()
	{
		Intent intent = new Intent().putExtra("cat", 2);
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		GridView grid = category.findViewById(R.id.grid_view);
		// getView with a null convertView builds a new cell, and that cell carries its own click
		// handler.
		grid.getAdapter().getView(2, null, grid).performClick();
		SignActivity sign = follow(category, SignActivity.class);
		assertEquals("Hospital", ((TextView)sign.findViewById(R.id.textViewInfo)).getText().toString());
		ImageView image = sign.findViewById(R.id.imageViewSign);
		assertEquals(200, ((BitmapDrawable)image.getDrawable()).getBitmap().getWidth());

		grid.getAdapter().getView(10, null, grid).performClick();
		sign = follow(category, SignActivity.class);
		// The unlabelled sign at position 10 opens with an empty info text rather than failing.
		assertEquals("", ((TextView)sign.findViewById(R.id.textViewInfo)).getText().toString());
	}
}
