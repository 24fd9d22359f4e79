/*
 * Builds and maintains the local SQLite database BirdsDB. It holds a reference catalogue of bird
 * families and birds, plus three tables for user data: a per-bird checked flag, named personal
 * lists, and the birds in each list. SQLiteOpenHelper calls onCreate the first time the database
 * is opened on a device, and calls onUpgrade when the stored version is older than
 * DATABASE_VERSION. onCreate creates all five tables first, then loads families before birds,
 * because each Birds row names its family by birdFamilyName. onUpgrade drops and rebuilds only the
 * two reference tables and reloads their rows, while the user tables, created with IF NOT EXISTS,
 * keep what they hold.
 */
package com.belverel.africanbirdssounds;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Each of the two bulk loaders compiles one INSERT statement and reuses it for every row inside
 * its own transaction. If any row fails, none of that table's new rows from the call are
 * committed.
 */
public class SqlLiteHelper extends SQLiteOpenHelper{

	/**
	 * This is the database file name in the app's private storage. Changing it makes the helper
	 * open a new, empty database and run onCreate again, while the old file stays where it is.
	 */
	private static final String DATABASE_NAME="BirdsDB";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
	 * database, which is how edited bird or family rows reach existing installs; a device at 18,
	 * for example, gets onUpgrade(db, 18, 19). Lowering it below a device's stored version calls
	 * onDowngrade instead, which this class does not override and whose default throws.
	 */
	private static final int DATABASE_VERSION=19;

	/**
	 * The constructor only records the name, the version and a null cursor factory, so the default
	 * cursor type is used. The file is opened, and onCreate or onUpgrade run, only on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public SqlLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * SQLiteOpenHelper calls this when the database has no version yet, and onUpgrade calls it
	 * after dropping the reference tables, so every statement here must be valid in both
	 * situations.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Families are keyed by their common name, which is the value Birds.birdFamily stores, not
		// the scientific name. This table and Birds use plain CREATE TABLE without IF NOT EXISTS;
		// that works because onUpgrade drops both first, and a leftover copy would make execSQL
		// throw.
		String CREATE_BIRD_FAMILIES = "CREATE TABLE BirdFamilies ("
		+ "  [birdFamilyName]           VARCHAR( 100 )  PRIMARY KEY,"
		+ "  [birdFamilyScientificName] VARCHAR( 100 ) )";

		// birdDataName is the key the user tables refer to, for example "african_darter". The
		// column order here sets the order of the four placeholders used by bulkInsertBirds and
		// insertBird.
		String CREATE_BIRDS = "CREATE TABLE Birds ("
		+ "  [birdDataName]       VARCHAR( 100 )  PRIMARY KEY,"
		+ "  [birdName]           VARCHAR( 100 ),"
		+ "  [birdScientificName] VARCHAR( 100 ),"
		+ "  [birdFamily]         VARCHAR( 100 )  REFERENCES BirdFamilies ( birdFamilyName ) )";

		// IF NOT EXISTS matters for this table and the next two. They are not dropped on upgrade,
		// so onCreate skips them and users' rows survive. SQLite gives the BOOLEAN type numeric
		// affinity, so a row inserted without birdChecked reads back as 0.
		String CREATE_BIRDSCHECKLIST = "CREATE TABLE IF NOT EXISTS BirdsChecklist ("
		+ "  birdDataName VARCHAR( 100 )  PRIMARY KEY,"
		+ "  birdChecked  BOOLEAN         DEFAULT ( 0 ) )";
		
		// INTEGER PRIMARY KEY makes PersonalListRowID an alias of SQLite's rowid, so an insert
		// without a value for it is assigned the next free id.
		String CREATE_PERSONALLIST = "CREATE TABLE IF NOT EXISTS PersonalList ("
		+ "  PersonalListRowID INTEGER  PRIMARY KEY,"
		+ "  ListName  VARCHAR ( 512 )  )"; 	
		
		// ListRowID holds a PersonalListRowID value and birdDataName holds a Birds key, but
		// neither is declared as a reference and the table has no key. The schema therefore
		// accepts the same bird twice in one list, or an id that matches no list.
		String CREATE_PERSONALLIST_ENTRIES = "CREATE TABLE IF NOT EXISTS PersonalListEntries ("
		+ "  ListRowID INTEGER,"
		+ "  birdDataName  VARCHAR ( 100)  )";		
		
		// All tables are created before any insert, because the bulk loaders below need
		// BirdFamilies and Birds to exist.
		db.execSQL(CREATE_BIRD_FAMILIES);
		db.execSQL(CREATE_BIRDS);
		db.execSQL(CREATE_BIRDSCHECKLIST);
		db.execSQL(CREATE_PERSONALLIST);
		db.execSQL(CREATE_PERSONALLIST_ENTRIES);
		
		
		// Families go in before birds so that every birdFamily value written by bulkInsertBirds
		// already has its BirdFamilies row. SQLiteOpenHelper runs onCreate inside its own
		// transaction, so the loaders' transactions are nested in it. A failure in either loader
		// makes the whole create step fail instead of leaving half-filled tables.
		bulkInsertBirdFamilies(db);
		bulkInsertBirds(db);

	}
	
	/**
	 * Writes the fixed list of fifty family rows. BirdFamilies.birdFamilyName is a primary key, so
	 * running this against a table that already holds any of these names makes execute throw a
	 * constraint exception; the transaction then ends without the successful mark and no row from
	 * this call is kept. The INSERT names no columns, so placeholder 1 is the common name and
	 * placeholder 2 the scientific name, following the table's column order.
	 */
	public void bulkInsertBirdFamilies(SQLiteDatabase db) {
		  String sql = "INSERT INTO [BirdFamilies]  "
		               +"VALUES (?,?);";
		  // The statement is compiled once and rebound for each row, so the SQL is parsed a single
		  // time for the whole list.
		  SQLiteStatement statement = db.compileStatement(sql); 
		  db.beginTransaction();
		  try {
		  statement.clearBindings();
		  
		 // Each group binds the common name to 1 and the scientific name to 2, executes, then
		 // clears the bindings before the next pair; the first group, for example, writes
		 // ("Anhingas", "Anhingidae"). These common names are the exact strings bulkInsertBirds
		 // passes as the family, so a spelling change must be made in both places to keep the
		 // Birds rows pointing at an existing family row.
		 statement.bindString(1, "Anhingas");statement.bindString(2, "Anhingidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Babblers and Parrotbills");statement.bindString(2, "Timaliidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Bee-Eaters");statement.bindString(2, "Meropidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Bulbuls");statement.bindString(2, "Pycnonotidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Chats and Old World Flycatchers");statement.bindString(2, "Muscicapidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Cisticolas and Allies");statement.bindString(2, "Cisticolidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Cormorants");statement.bindString(2, "Phalacrocoracidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Cranes");statement.bindString(2, "Gruidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Crows and Jays");statement.bindString(2, "Corvidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Cuckoo-Shrikes");statement.bindString(2, "Campephagidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Cuckoos");statement.bindString(2, "Cuculidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Doves and Pigeons");statement.bindString(2, "Columbidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Ducks, Geese and Swans");statement.bindString(2, "Anatidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Falcons and Caracaras");statement.bindString(2, "Falconidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Finches and Hawaiian Honeycreepers");statement.bindString(2, "Fringillidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Grouse, Pheasants and Partridges");statement.bindString(2, "Phasianidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Gulls and Terns");statement.bindString(2, "Laridae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Hammerkops");statement.bindString(2, "Scopidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Hawks, Eagles and Kites");statement.bindString(2, "Accipitridae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Helmetshrikes, Bushshrikes and Puffbacks");statement.bindString(2, "Malaconotidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Herons and Egrets");statement.bindString(2, "Ardeidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Honeyguides");statement.bindString(2, "Indicatoridae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Hornbills");statement.bindString(2, "Bucerotidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Ibises and Spoonbills");statement.bindString(2, "Threskiornithidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Jacanas");statement.bindString(2, "Jacanidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Kingfishers");statement.bindString(2, "Alcedinidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Monarchs");statement.bindString(2, "Monarchidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Mousebirds");statement.bindString(2, "Coliidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Old World Warblers");statement.bindString(2, "Sylviidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Orioles and Figbirds");statement.bindString(2, "Oriolidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Parrots");statement.bindString(2, "Psittacidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Plovers");statement.bindString(2, "Charadriidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Rails, Crakes and Allies");statement.bindString(2, "Rallidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Rollers");statement.bindString(2, "Coraciidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Sandpipers and Allies");statement.bindString(2, "Scolopacidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Shrikes");statement.bindString(2, "Laniidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Shrike-flycatchers, Wattle-Eyes and Batises");statement.bindString(2, "Platysteiridae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Starlings");statement.bindString(2, "Sturnidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Stilts and Avocets");statement.bindString(2, "Recurvirostridae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Storks");statement.bindString(2, "Ciconiidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Swallows and Martins");statement.bindString(2, "Hirundinidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Swifts");statement.bindString(2, "Apodidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Sunbirds");statement.bindString(2, "Nectariniidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Toucans and Barbets");statement.bindString(2, "Ramphastidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Thrushes");statement.bindString(2, "Turdidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Turacos");statement.bindString(2, "Musophagidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Waxtails, Grass Finches, Munias and Allies");statement.bindString(2, "Estrildidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Wagtails and Pipits");statement.bindString(2, "Motacillidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Weavers and Allies");statement.bindString(2, "Ploceidae");statement.execute(); statement.clearBindings();  statement.bindString(1, "Woodpeckers");statement.bindString(2, "Picidae");statement.execute();
		  // This is reached only if every execute above returned normally; the actual commit
		  // happens at endTransaction below.
		  db.setTransactionSuccessful();
		  } finally {
		  // Runs on both success and failure. Without the successful mark it rolls back, and it
		  // must run before the method returns so the transaction opened here is not left open.
		  db.endTransaction();
		  // Releases the compiled statement once the transaction has ended; this method does not
		  // use it again.
		  statement.close();
		  }
		  }
	
	
	/**
	 * Writes the fixed bird rows through insertBird, using one compiled four-placeholder statement
	 * and one transaction. Rows are grouped by family in the same order as the family list. As
	 * with the families, a birdDataName already present makes execute throw, and the whole batch
	 * is rolled back.
	 */
	public void bulkInsertBirds(SQLiteDatabase db) {
		  String sql = "INSERT INTO [Birds]  "
		               +"VALUES (?,?,?,?);";
		  // The same statement is passed to every insertBird call. insertBird only binds and
		  // executes, so compiling, closing and the transaction stay with this method.
		  SQLiteStatement statement = db.compileStatement(sql); 
		  db.beginTransaction();
		  try {
		  // The arguments are the data name, common name, scientific name and family common name.
		  // This call yields the row (african_darter, African Darter, Anhinga rufa, Anhingas),
		  // whose family value matches the first BirdFamilies row. Data names are lower case with
		  // underscores in place of spaces, hyphens and apostrophes, as in "wahlbergs_eagle"
		  // below.
		  insertBird(statement, "african_darter", "African Darter", "Anhinga rufa", "Anhingas");
		  insertBird(statement, "scaly_breasted_illadopsis", "Scaly-breasted Illadopsis", "Illadopsis albipectus", "Babblers and Parrotbills");
		  insertBird(statement, "cinnamon_chested_bee_eater", "Cinnamon-chested Bee Eater", "Merops oreobates", "Bee-Eaters");
		  insertBird(statement, "white_throated_bee_eater", "White-throated Bee Eater", "Merops albicollis", "Bee-Eaters");
		  insertBird(statement, "joyful_greenbul", "Joyful Greenbul", "Chlorocichla laetissima", "Bulbuls");
		  insertBird(statement, "little_greenbul", "Little Greenbul", "Andropadus virens", "Bulbuls");
		  insertBird(statement, "red_tailed_bristlebill", "Red-tailed Bristlebill", "Bleda syndactylus", "Bulbuls");
		  insertBird(statement, "western_nicator", "Western Nicator", "Nicator chloris", "Bulbuls");
		  insertBird(statement, "yellow_whiskered_greenbul", "Yellow-whiskered Greenbul", "Andropadus latirostris", "Bulbuls");
		  insertBird(statement, "african_dusky_flycatcher", "African Dusky Flycatcher", "Muscicapa adusta", "Chats and Old World Flycatchers");
		  insertBird(statement, "ashy_flycatcher", "Ashy Flycatcher", "Muscicapa caerulescens", "Chats and Old World Flycatchers");
		  insertBird(statement, "blue_shouldered_robin_chat", "Blue-shouldered Robin Chat", "Cossypha cyanocampter", "Chats and Old World Flycatchers");
		  insertBird(statement, "dusky_blue_flycatcher", "Dusky-blue Flycatcher", "Muscicapa comitata", "Chats and Old World Flycatchers");
		  insertBird(statement, "red_capped_robin_chat", "Red-capped Robin Chat", "Cossypha natalensis", "Chats and Old World Flycatchers");
		  insertBird(statement, "snowy_crowned_robin_chat", "Snowy-crowned Robin Chat", "Cossypha niveicapilla", "Chats and Old World Flycatchers");
		  insertBird(statement, "whinchat", "Whinchat", "Saxicola rubetra", "Chats and Old World Flycatchers");
		  insertBird(statement, "black_throated_apalis", "Black-throated Apalis", "Apalis jacksoni", "Cisticolas and Allies");
		  insertBird(statement, "chestnut_throated_apalis", "Chestnut-throated Apalis", "Apalis porphyrolaema", "Cisticolas and Allies");
		  insertBird(statement, "grey_apalis", "Grey Apalis", "Apalis cinerea", "Cisticolas and Allies");
		  insertBird(statement, "grey_backed_camaroptera", "Grey-backed Camaroptera", "Camaroptera brachyura", "Cisticolas and Allies");
		  insertBird(statement, "grey_capped_warbler", "Grey-capped Warbler", "Eminia lepida", "Cisticolas and Allies");
		  insertBird(statement, "rattling_cisticola", "Rattling Cisticola", "Cisticola chiniana", "Cisticolas and Allies");
		  insertBird(statement, "red_faced_cisticola", "Red-faced Cisticola", "Cisticola erythrops", "Cisticolas and Allies");
		  insertBird(statement, "tawny_flanked_prinia", "Tawny-flanked Prinia", "Prinia subflava", "Cisticolas and Allies");
		  insertBird(statement, "white_chinned_prinia", "White-chinned Prinia", "Schistolais leucopogon", "Cisticolas and Allies");
		  insertBird(statement, "great_cormorant", "Great Cormorant", "Phalacrocorax carbo", "Cormorants");
		  insertBird(statement, "grey_crowned_crane", "Grey Crowned Crane", "Balearica regulorum", "Cranes");
		  insertBird(statement, "pied_crow", "Pied Crow", "Corvus albus", "Crows and Jays");
		  insertBird(statement, "grey_cuckooshrike", "Grey Cuckooshrike", "Coracina caesia", "Cuckoo-Shrikes");
		  insertBird(statement, "african_emerald_cuckoo", "African Emerald Cuckoo", "Chrysococcyx cupreus", "Cuckoos");
		  insertBird(statement, "black_coucal", "Black Coucal", "Centropus grillii", "Cuckoos");
		  insertBird(statement, "black_cuckoo", "Black Cuckoo", "Cuculus clamosus", "Cuckoos");
		  insertBird(statement, "green_malkoha", "Green Malkoha", "Ceuthmochares aereus", "Cuckoos");
		  insertBird(statement, "red_chested_cuckoo", "Red-chested Cuckoo", "Cuculus solitarius", "Cuckoos");
		  insertBird(statement, "white_browed_coucal", "White-browed Coucal", "Centropus superciliosus", "Cuckoos");
		  insertBird(statement, "african_green_pigeon", "African Green Pigeon", "Treron calvus", "Doves and Pigeons");
		  insertBird(statement, "african_olive_pigeon", "African Olive Pigeon", "Columba arquatrix", "Doves and Pigeons");
		  insertBird(statement, "speckled_pigeon", "Speckled Pigeon", "Columba guinea", "Doves and Pigeons");
		  insertBird(statement, "tambourine_dove", "Tambourine Dove", "Turtur tympanistria", "Doves and Pigeons");
		  insertBird(statement, "african_black_duck", "African Black Duck", "Anas sparsa", "Ducks, Geese and Swans");
		  insertBird(statement, "egyptian_goose", "Egyptian Goose", "Alopochen aegyptiacus", "Ducks, Geese and Swans");
		  insertBird(statement, "grey_kestrel", "Grey Kestrel", "Falco ardosiaceus", "Falcons and Caracaras");
		  insertBird(statement, "peregrine_falcon", "Peregrine Falcon", "Falco peregrinus", "Falcons and Caracaras");
		  insertBird(statement, "black_and_white_mannikin", "Black and White Mannikin", "Lonchura bicolor", "Finches and Hawaiian Honeycreepers");
		  insertBird(statement, "bronze_mannikin", "Bronze Mannikin", "Lonchura cucullata", "Finches and Hawaiian Honeycreepers");
		  insertBird(statement, "white_bellied_canary", "White-bellied Canary", "Serinus dorsostriatus", "Finches and Hawaiian Honeycreepers");
		  insertBird(statement, "crested_francolin", "Crested Francolin", "Francolinus sephaena", "Grouse, Pheasants and Partridges");
		  insertBird(statement, "grey_headed_gull", "Grey-headed Gull", "Chroicocephalus cirrocephalus", "Gulls and Terns");
		  insertBird(statement, "gull_billed_tern", "Gull-billed Tern", "Gelochelidon nilotica", "Gulls and Terns");
		  insertBird(statement, "whiskered_tern", "Whiskered Tern", "Chlidonias hybridus", "Gulls and Terns");
		  // The family argument is "Hammerkops", spelled as in the family list, while the bird's
		  // own names use "Hamerkop". Only the family string has to match a BirdFamilies key.
		  insertBird(statement, "hamerkop", "Hamerkop", "Scopus umbretta", "Hammerkops");
		  insertBird(statement, "african_fish_eagle", "African Fish Eagle", "Haliaeetus vocifer", "Hawks, Eagles and Kites");
		  insertBird(statement, "african_goshawk", "African Goshawk", "Accipiter tachiro", "Hawks, Eagles and Kites");
		  insertBird(statement, "african_harrier_hawk", "African Harrier-hawk", "Polyboroides typus", "Hawks, Eagles and Kites");
		  insertBird(statement, "black_kite", "Black Kite", "Milvus migrans", "Hawks, Eagles and Kites");
		  insertBird(statement, "black_sparrowhawk", "Black Sparrowhawk", "Accipiter melanoleucus", "Hawks, Eagles and Kites");
		  insertBird(statement, "common_buzzard", "Common Buzzard", "Buteo buteo", "Hawks, Eagles and Kites");
		  insertBird(statement, "gabar_goshawk", "Gabar Goshawk", "Melierax gabar", "Hawks, Eagles and Kites");
		  insertBird(statement, "little_sparrowhawk", "Little Sparrowhawk", "Accipiter minullus", "Hawks, Eagles and Kites");
		  insertBird(statement, "lizard_buzzard", "Lizard Buzzard", "Kaupifalco monogrammicus", "Hawks, Eagles and Kites");
		  insertBird(statement, "long_crested_eagle", "Long-crested Eagle", "Lophaetus occipitalis", "Hawks, Eagles and Kites");
		  insertBird(statement, "osprey", "Osprey", "Pandion haliaetus", "Hawks, Eagles and Kites");
		  insertBird(statement, "shikra", "Shikra", "Accipiter badius", "Hawks, Eagles and Kites");
		  insertBird(statement, "wahlbergs_eagle", "Wahlberg's Eagle", "Aquila wahlbergi", "Hawks, Eagles and Kites");
		  insertBird(statement, "western_marsh_harrier", "Western Marsh Harrier", "Circus aeruginosus", "Hawks, Eagles and Kites");
		  insertBird(statement, "northern_puffback", "Northern Puffback", "Dryoscopus gambensis", "Helmetshrikes, Bushshrikes and Puffbacks");
		  insertBird(statement, "papyrus_gonolek", "Papyrus Gonolek", "Laniarius mufumbiri", "Helmetshrikes, Bushshrikes and Puffbacks");
		  insertBird(statement, "tropical_boubou", "Tropical Boubou", "Laniarius aethiopicus", "Helmetshrikes, Bushshrikes and Puffbacks");
		  insertBird(statement, "black_headed_heron", "Black-headed Heron", "Ardea melanocephala", "Herons and Egrets");
		  insertBird(statement, "great_egret", "Great Egret", "Ardea alba", "Herons and Egrets");
		  insertBird(statement, "little_bittern", "Little Bittern", "Ixobrychus minutus", "Herons and Egrets");
		  insertBird(statement, "purple_heron", "Purple Heron", "Ardea purpurea", "Herons and Egrets");
		  insertBird(statement, "squacco_heron", "Squacco Heron", "Ardeola ralloides", "Herons and Egrets");
		  insertBird(statement, "western_egret", "Western Egret", "Egretta gularis", "Herons and Egrets");
		  insertBird(statement, "thick_billed_honeyguide", "Thick-billed Honeyguide", "Indicator conirostris", "Honeyguides");
		  insertBird(statement, "african_grey_hornbill", "African Grey Hornbill", "Tockus nasutus", "Hornbills");
		  insertBird(statement, "black_and_white_casqued_hornbill", "Black and White Casqued Hornbill", "Bycanistes subcylindricus", "Hornbills");
		  insertBird(statement, "glossy_ibis", "Glossy Ibis", "Plegadis falcinellus", "Ibises and Spoonbills");
		  insertBird(statement, "african_jacana", "African Jacana", "Actophilornis africana", "Jacanas");
		  insertBird(statement, "blue_breasted_kingfisher", "Blue-breasted Kingfisher", "Halcyon malimbica", "Kingfishers");
		  insertBird(statement, "grey_headed_kingfisher", "Grey-headed Kingfisher", "Halcyon leucocephala", "Kingfishers");
		  insertBird(statement, "african_blue_flycatcher", "African Blue Flycatcher", "Elminia longicauda", "Monarchs");
		  insertBird(statement, "african_paradise_flycatcher", "African Paradise Flycatcher", "Terpsiphone viridis", "Monarchs");
		  insertBird(statement, "blue_naped_mousebird", "Blue-naped Mousebird", "Urocolius macrourus", "Mousebirds");
		  insertBird(statement, "speckled_mousebird", "Speckled Mousebird", "Colius striatus", "Mousebirds");
		  insertBird(statement, "black_faced_rufous_warbler", "Black-faced Rufous Warbler", "Bathmocercus rufus", "Old World Warblers");
		  insertBird(statement, "willow_warbler", "Willow Warbler", "Phylloscopus trochilus", "Old World Warblers");
		  insertBird(statement, "yellow_longbill", "Yellow Longbill", "Macrosphenus flavicans", "Old World Warblers");
		  insertBird(statement, "african_reed_warbler", "African Reed Warbler", "Acrocephalus baeticatus", "Old World Warblers");
		  insertBird(statement, "mountain_oriole", "Mountain Oriole", "Oriolus percivali", "Orioles and Figbirds");
		  insertBird(statement, "african_grey_parrot", "African Grey Parrot", "Psittacus erithacus", "Parrots");
		  insertBird(statement, "spur_winged_lapwing", "Spur-winged Lapwing", "Vanellus spinosus", "Plovers");
		  insertBird(statement, "black_crake", "Black Crake", "Amaurornis flavirostra", "Rails, Crakes and Allies");
		  insertBird(statement, "common_moorhen", "Common Moorhen", "Gallinula chloropus", "Rails, Crakes and Allies");
		  insertBird(statement, "purple_swamphen", "Purple Swamphen", "Porphyrio porphyrio", "Rails, Crakes and Allies");
		  insertBird(statement, "broad_billed_roller", "Broad-billed Roller", "Eurystomus glaucurus", "Rollers");
		  insertBird(statement, "common_greenshank", "Common Greenshank", "Tringa nebularia", "Sandpipers and Allies");
		  insertBird(statement, "marsh_sandpiper", "Marsh Sandpiper", "Tringa stagnatilis", "Sandpipers and Allies");
		  insertBird(statement, "ruff", "Ruff", "Philomachus pugnax", "Sandpipers and Allies");
		  insertBird(statement, "wood_sandpiper", "Wood Sandpiper", "Tringa glareola", "Sandpipers and Allies");
		  insertBird(statement, "grey_backed_fiscal", "Grey-backed Fiscal", "Lanius excubitoroides", "Shrikes");
		  insertBird(statement, "mackinnons_shrike", "Mackinnon's Shrike", "Lanius mackinnoni", "Shrikes");
		  insertBird(statement, "brown_throated_wattle_eye", "Brown-throated Wattle Eye", "Platysteira cyanea", "Shrike-flycatchers, Wattle-Eyes and Batises");
		  insertBird(statement, "chinspot_batis", "Chinspot Batis", "Batis molitor", "Shrike-flycatchers, Wattle-Eyes and Batises");
		  insertBird(statement, "shrike_flycatcher", "Shrike Flycatcher", "Megabyas flammulatus", "Shrike-flycatchers, Wattle-Eyes and Batises");
		  insertBird(statement, "red_winged_starling", "Red-winged Starling", "Onychognathus morio", "Starlings");
		  insertBird(statement, "black_winged_stilt", "Black-winged Stilt", "Himantopus himantopus", "Stilts and Avocets");
		  insertBird(statement, "african_openbill", "African Openbill", "Anastomus lamelligerus", "Storks");
		  insertBird(statement, "yellow_billed_stork", "Yellow-billed Stork", "Mycteria ibis", "Storks");
		  insertBird(statement, "angola_swallow", "Angola Swallow", "Hirundo angolensis", "Swallows and Martins");
		  insertBird(statement, "mosque_swallow", "Mosque Swallow", "Cecropis senegalensis", "Swallows and Martins");
		  insertBird(statement, "african_palm_swift", "African Palm Swift", "Cypsiurus parvus", "Swifts");
		  insertBird(statement, "mottled_spinetail", "Mottled Spinetail", "Telacanthura ussheri", "Swifts");
		  insertBird(statement, "bronze_sunbird", "Bronze Sunbird", "Nectarinia kilimensis", "Sunbirds");
		  insertBird(statement, "olive_sunbird", "Olive Sunbird", "Nectarinia olivacea", "Sunbirds");
		  insertBird(statement, "purple_banded_sunbird", "Purple-banded Sunbird", "Nectarinia bifasciata", "Sunbirds");
		  insertBird(statement, "red_chested_sunbird", "Red-chested Sunbird", "Nectarinia erythrocerca", "Sunbirds");
		  insertBird(statement, "scarlet_chested_sunbird", "Scarlet-chested Sunbird", "Nectarinia senegalensis", "Sunbirds");
		  insertBird(statement, "red_rumped_tinkerbird", "Red-rumped Tinkerbird", "Pogoniulus atroflavus", "Toucans and Barbets");
		  insertBird(statement, "speckled_tinkerbird", "Speckled Tinkerbird", "Pogoniulus scolopaceus", "Toucans and Barbets");
		  insertBird(statement, "yellow_spotted_barbet", "Yellow-spotted Barbet", "Buccanodon duchaillui", "Toucans and Barbets");
		  insertBird(statement, "fire_crested_alethe", "Fire-crested Alethe", "Alethe castanea", "Thrushes");
		  insertBird(statement, "red_tailed_rufous_thrush", "Red-tailed Rufous Thrush", "Neocossyphus rufus", "Thrushes");
		  insertBird(statement, "black_billed_turaco", "Black-billed Turaco", "Tauraco schuetti", "Turacos");
		  insertBird(statement, "great_blue_turaco", "Great Blue Turaco", "Corythaeola cristata", "Turacos");
		  insertBird(statement, "common_waxbill", "Common Waxbill", "Estrilda astrild", "Waxtails, Grass Finches, Munias and Allies");
		  insertBird(statement, "red_billed_firefinch", "Red-billed Firefinch", "Lagonosticta senegala", "Waxtails, Grass Finches, Munias and Allies");
		  insertBird(statement, "african_pied_wagtail", "African Pied Wagtail", "Motacilla aguimp", "Wagtails and Pipits");
		  insertBird(statement, "yellow_throated_longclaw", "Yellow-throated Longclaw", "Macronyx croceus", "Wagtails and Pipits");
		  insertBird(statement, "black_headed_weaver", "Black-headed Weaver", "Ploceus melanocephalus", "Weavers and Allies");
		  insertBird(statement, "cardinal_quelea", "Cardinal Quelea", "Quelea cardinalis", "Weavers and Allies");
		  insertBird(statement, "golden_backed_weaver", "Golden-backed Weaver", "Ploceus jacksoni", "Weavers and Allies");
		  insertBird(statement, "northern_red_bishop", "Northern Red Bishop", "Euplectes franciscanus", "Weavers and Allies");
		  // This is the last row, so the bird list ends on the same family that ends the family
		  // list.
		  insertBird(statement, "yellow_crested_woodpecker", "Yellow-crested Woodpecker", "Dendropicos xantholophus", "Woodpeckers");
		  
		  // Marks the batch for commit only after the last insert has returned; a thrown insert
		  // skips this line.
		  db.setTransactionSuccessful();
		  } finally {
		  // Commits when marked, otherwise rolls back every bird row from this call. It runs
		  // before close so the transaction is never left open.
		  db.endTransaction();
		  // The compiled statement is released only after all insertBird calls have finished using
		  // it.
		  statement.close();
		  }
		  }
	
	
	/**
	 * Binds one bird's four values in Birds column order and runs the insert on the shared
	 * statement. clearBindings first drops the previous row's values, and all four are then
	 * rebound. bindString rejects a null value with IllegalArgumentException, so every argument
	 * must be non-null. A thrown exception propagates to bulkInsertBirds, whose finally block ends
	 * the transaction without committing. The caller owns both the statement and the open
	 * transaction.
	 */
	public void insertBird(SQLiteStatement statement, String birdDataName, String birdName, String birdScientificName, String birdFamilyName)
	{
	  statement.clearBindings();
	  statement.bindString(1, birdDataName);
	  statement.bindString(2, birdName);
	  statement.bindString(3, birdScientificName);
	  statement.bindString(4, birdFamilyName);
	  statement.execute(); 
	}
	/**
	 * Takes the same path for every version step: it rebuilds the reference tables and relies on
	 * onCreate's IF NOT EXISTS to leave the user tables alone. On 18 to 19, for example,
	 * BirdFamilies and Birds are dropped, recreated and refilled from the lists, while
	 * BirdsChecklist, PersonalList and PersonalListEntries keep their rows. Rows in those user
	 * tables that name a birdDataName absent from the new Birds list stay as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
		//Drop the bird tables and re-create them with fresh data
		db.execSQL("DROP TABLE IF EXISTS BirdFamilies");
		// IF EXISTS lets the drop succeed even when a table is missing, so a database that lacks
		// either table still upgrades.
		db.execSQL("DROP TABLE IF EXISTS Birds");
		// Reruns the full create. The two reference tables are built and filled again, and the
		// three user-table statements do nothing because those tables still exist.
		onCreate(db);
	
	}
	
	

}
