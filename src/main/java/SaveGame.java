import javax.microedition.rms.RecordStore;

/**
 * Keeps the top scores string in one record of an RMS record store, replaced on each save.
 */
public class SaveGame {

	static final String STORE = "WeightLifting_N60";

	public static void saveGame(String data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			byte[] bytes = data.getBytes("UTF-8");

			if (rs.getNumRecords() == 0) {
				rs.addRecord(bytes, 0, bytes.length);
			} else {
				rs.setRecord(1, bytes, 0, bytes.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("" + e);
		}
	}

	// Returns the string saved last, or null when nothing is saved yet.
	public static String getGameData() {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, false);
			String data = null;

			if (rs.getNumRecords() > 0) {
				data = new String(rs.getRecord(1), "UTF-8");
			}
			rs.closeRecordStore();
			return data;
		} catch (Exception e) {
			return null;
		}
	}
}
