/*
 * Reads the seeded bird database through the same helper the app uses, walking each family and
 * then running a second query for that family's birds, and counts both as it prints.
 */
package com.belverel.africanbirdssounds;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the database as the app does and prints each family with its birds, then the counts.
 * Run it with: mvn -q test -Dtest=SqlLiteHelperExample
 */
@RunWith(RobolectricTestRunner.class)
public class SqlLiteHelperExample {

	@Test
	public void printFamiliesAndBirds() {
		SqlLiteHelper helper = new SqlLiteHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getReadableDatabase();
		int families = 0;
		int birds = 0;
		try (Cursor family = db.rawQuery("SELECT birdFamilyName, birdFamilyScientificName FROM BirdFamilies"
				+ " ORDER BY birdFamilyName", null)) {
			while (family.moveToNext()) {
				families++;
				System.out.println(family.getString(0) + " (" + family.getString(1) + ")");
				// Birds link to a family by its common name, so the first column of the outer row
				// is bound as the filter; the inner cursor closes before the outer one moves on.
				try (Cursor bird = db.rawQuery("SELECT birdName, birdScientificName FROM Birds WHERE birdFamily = ?"
						+ " ORDER BY birdName", new String[] {family.getString(0)})) {
					while (bird.moveToNext()) {
						birds++;
						System.out.println("  " + bird.getString(0) + " - " + bird.getString(1));
					}
				}
			}
		}
		System.out.println(families + " families, " + birds + " birds");
		helper.close();
	}
}
