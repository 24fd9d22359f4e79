/*
 * Checks the helper against a Robolectric application: a first open creates the five tables at
 * version 19 and loads the seed of 50 families and 134 birds, while opening a hand-built version
 * 18 file reloads the seed but keeps checklist and personal list rows. Two more tests drive the
 * insert methods directly, one binding a single bird through a compiled statement and one
 * re-running the bulk seed inserts on a full database. Each test uses the helper held in a field
 * and closes it afterwards.
 */
package com.belverel.africanbirdssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Constructing the helper opens nothing; the database file is created or upgraded on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	private final SqlLiteHelper helper = new SqlLiteHelper(context);

	@After
	public void closeHelper() {
		helper.close();
	}

	/**
	 * Returns the first column of the first row, so each query passed here must select a single
	 * number.
	 */
	private static long count(SQLiteDatabase db, String sql, String... args) {
		return DatabaseUtils.longForQuery(db, sql, args);
	}

	@Test
	public void firstOpenCreatesAndSeedsTheDatabase() {
		SQLiteDatabase db = helper.getReadableDatabase();

		assertEquals(19, db.getVersion());
		assertEquals(5, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name IN"
				+ " ('BirdFamilies', 'Birds', 'BirdsChecklist', 'PersonalList', 'PersonalListEntries')"));
		assertEquals(50, count(db, "SELECT COUNT(*) FROM BirdFamilies"));
		assertEquals(134, count(db, "SELECT COUNT(*) FROM Birds"));
		// The join matching every bird shows that each seeded bird names a family that exists.
		assertEquals(134, count(db, "SELECT COUNT(*) FROM Birds JOIN BirdFamilies ON birdFamily = birdFamilyName"));
		assertEquals(0, count(db, "SELECT (SELECT COUNT(*) FROM BirdsChecklist) + (SELECT COUNT(*) FROM PersonalList)"
				+ " + (SELECT COUNT(*) FROM PersonalListEntries)"));
		// Only the key is given, so the zero read back comes from the column default.
		db.execSQL("INSERT INTO BirdsChecklist (birdDataName) VALUES (?)", new Object[] {"osprey"});
		assertEquals(0, count(db, "SELECT birdChecked FROM BirdsChecklist WHERE birdDataName = ?", "osprey"));
	}

	@Test
	public void upgradeReloadsTheSeedAndKeepsTheUserRows() {
		File file = context.getDatabasePath("BirdsDB");
		file.getParentFile().mkdirs();
		// The old schema is written straight to the file the helper opens and marked version 18,
		// so the helper's next open takes the upgrade path rather than create.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE BirdFamilies (birdFamilyName VARCHAR(100) PRIMARY KEY, birdFamilyScientificName VARCHAR(100))");
		old.execSQL("CREATE TABLE Birds (birdDataName VARCHAR(100) PRIMARY KEY, birdName VARCHAR(100),"
				+ " birdScientificName VARCHAR(100), birdFamily VARCHAR(100))");
		old.execSQL("INSERT INTO BirdFamilies VALUES ('Dodos', 'Raphidae'), ('Swifts', 'Old name')");
		old.execSQL("INSERT INTO Birds VALUES ('dodo', 'Dodo', 'Raphus cucullatus', 'Dodos'),"
				+ " ('osprey', 'Old Osprey', 'Old name', 'Swifts')");
		old.execSQL("CREATE TABLE BirdsChecklist (birdDataName VARCHAR(100) PRIMARY KEY, birdChecked BOOLEAN DEFAULT (0))");
		old.execSQL("CREATE TABLE PersonalList (PersonalListRowID INTEGER PRIMARY KEY, ListName VARCHAR(512))");
		old.execSQL("CREATE TABLE PersonalListEntries (ListRowID INTEGER, birdDataName VARCHAR(100))");
		old.execSQL("INSERT INTO BirdsChecklist VALUES ('osprey', 1), ('dodo', 1)");
		old.execSQL("INSERT INTO PersonalList VALUES (7, 'Garden')");
		old.execSQL("INSERT INTO PersonalListEntries VALUES (7, 'osprey'), (7, 'dodo')");
		old.setVersion(18);
		old.close();

		SQLiteDatabase db = helper.getReadableDatabase();

		assertEquals(19, db.getVersion());
		assertEquals(50, count(db, "SELECT COUNT(*) FROM BirdFamilies"));
		assertEquals(134, count(db, "SELECT COUNT(*) FROM Birds"));
		// Dodo is absent from the seed, so its catalogue row is gone, while osprey is rewritten
		// with the seed's name and family.
		assertEquals(0, count(db, "SELECT COUNT(*) FROM Birds WHERE birdDataName = ?", "dodo"));
		assertEquals(1, count(db, "SELECT COUNT(*) FROM Birds WHERE birdDataName = ? AND birdName = ? AND birdFamily = ?",
				"osprey", "Osprey", "Hawks, Eagles and Kites"));
		// Both checklist rows stay, the dodo row included even though its bird was dropped.
		assertEquals(2, count(db, "SELECT COUNT(*) FROM BirdsChecklist WHERE birdChecked = 1"));
		assertEquals(1, count(db, "SELECT COUNT(*) FROM PersonalList WHERE PersonalListRowID = 7 AND ListName = ?", "Garden"));
		assertEquals(2, count(db, "SELECT COUNT(*) FROM PersonalListEntries WHERE ListRowID = 7"));
	}

	@Test
	public void insertBirdBindsOneRowInColumnOrder() {
		SQLiteDatabase db = helper.getWritableDatabase();
		SQLiteStatement statement = db.compileStatement("INSERT INTO [Birds] VALUES (?,?,?,?)");

		// Values go to the four placeholders in the table's column order: key, name, scientific
		// name, family.
		helper.insertBird(statement, "hadada_ibis", "Hadada Ibis", "Bostrychia hagedash", "Ibises and Spoonbills");

		try (Cursor cursor = db.rawQuery("SELECT birdDataName, birdName, birdScientificName, birdFamily FROM Birds"
				+ " WHERE birdDataName = ?", new String[] {"hadada_ibis"})) {
			assertEquals(1, cursor.getCount());
			cursor.moveToFirst();
			assertEquals("hadada_ibis", cursor.getString(0));
			assertEquals("Hadada Ibis", cursor.getString(1));
			assertEquals("Bostrychia hagedash", cursor.getString(2));
			assertEquals("Ibises and Spoonbills", cursor.getString(3));
		}
		// 134 seeded birds plus the one inserted here.
		assertEquals(135, count(db, "SELECT COUNT(*) FROM Birds"));
	}

	@Test
	public void bulkInsertsRejectRowsAlreadyThere() {
		SQLiteDatabase db = helper.getWritableDatabase();

		// The first open already seeded both tables, so repeating the bulk inserts hits an
		// existing primary key and throws; the unchanged counts show no row was added.
		assertThrows(SQLiteConstraintException.class, () -> helper.bulkInsertBirdFamilies(db));
		assertThrows(SQLiteConstraintException.class, () -> helper.bulkInsertBirds(db));

		assertEquals(50, count(db, "SELECT COUNT(*) FROM BirdFamilies"));
		assertEquals(134, count(db, "SELECT COUNT(*) FROM Birds"));
	}
}
