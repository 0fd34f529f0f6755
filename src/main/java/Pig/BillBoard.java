/*
 * Keeps a high-score table and a music on/off flag in one MIDP record store, where every record is
 * a UTF string followed by an int. The constructor opens the store and, when it is empty, seeds
 * the flag record and three placeholder scores. addToBoard appends a score, and update re-reads
 * every record, sorted by descending int, into the static top-three arrays that canIn and
 * showListTop3 read. saveMusic and loadMusic overwrite and read record 1.
 */
package Pig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class BillBoard {
	public static RecordStore rs;
	/**
	 * Filled by update from the three highest-sorted records; slots keep their previous values
	 * when fewer than three records exist.
	 */
	public static int[] scoreTop3 = { 0, 0, 0 };
	public static String[] userTop3 = new String[3];
	public static boolean opened = false;
	/**
	 * Returned by showListTop3 and overwritten on each call, so an array a caller holds changes on
	 * the next call.
	 */
	private String[][] use;

	public BillBoard() {
		initRs();
		use = new String[3][2];
	}

	/**
	 * Refreshes the table first, then requires a strictly higher score than third place: with {50,
	 * 30, 10}, 10 gives false and 11 gives true.
	 */
	public boolean canIn(int score) {
		update();
		if (score <= scoreTop3[2]) {
			return false;
		} else {
			return true;
		}
	}

	public String[][] showListTop3() {
		for (int i = 0; i < 3; i++) {
			use[i][0] = userTop3[i];
			use[i][1] = scoreTop3[i] + "";
		}
		return use;
	}

	public void addToBoard(String name, int score) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// Name then int is the layout that update and its comparator parse.
			dos.writeUTF(name);
			dos.writeInt(score);
			byte[] data = baos.toByteArray();
			rs.addRecord(data, 0, data.length);
			dos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		update();
	}

	public void update() {
		RecordComparator scoreComparator = new RecordComparator() {
			public int compare(byte[] rec1, byte[] rec2) {
				DataInputStream a = new DataInputStream(
						new ByteArrayInputStream(rec1));
				DataInputStream b = new DataInputStream(
						new ByteArrayInputStream(rec2));
				int x = 0, y = 0;
				try {
					a.readUTF();
					x = a.readInt();
					b.readUTF();
					y = b.readInt();
				} catch (IOException ex) {
				}
				// The reversed result puts higher ints first: x = 50, y = 30 gives -1, so rec1
				// sorts first.
				return x == y ? 0 : (x < y) ? 1 : -1;
			}
		};
		try {
			// A null filter enumerates every record, so the music record's int is sorted along
			// with the scores.
			RecordEnumeration enumeration = rs.enumerateRecords(null,
					scoreComparator, false);
			int i = 0;
			while (enumeration.hasNextElement()) {
				byte[] data = enumeration.nextRecord();
				DataInputStream in = new DataInputStream(
						new ByteArrayInputStream(data));
				// Only the first three sorted records are kept, though the loop still walks the
				// rest.
				if (i < 3) {
					userTop3[i] = in.readUTF();
					scoreTop3[i] = in.readInt();
				}
				i++;
				in.close();
			}
			enumeration.destroy();
		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (InvalidRecordIDException ex) {
			ex.printStackTrace();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void saveMusic(boolean isChick) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			if (isChick) {
				dos.writeUTF("t");
			} else {
				dos.writeUTF("f");
			}
			dos.writeInt(-100);
			byte[] data = baos.toByteArray();
			// Uses the same string-then-int layout as score records, with a fixed int after the
			// flag.
			rs.setRecord(1, data, 0, data.length);
			dos.close();
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	public boolean loadMusic() {
		int i = 0;
		String stringFirst = "";
		try {
			// An empty store gives true, the same result as when reading fails.
			if (rs.getNumRecords() == 0)
				return true;
			byte[] data = rs.getRecord(1);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(
					data));
			stringFirst = in.readUTF();
			i = in.readInt();
			if (stringFirst.equals("t"))
				return true;
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	public void initRs() {
		rs = openRSAnyway("stealth");
		opened = true;
		try {
			// Seeding only an empty store adds the flag record first, so it gets ID 1, which
			// saveMusic and loadMusic address.
			if (rs.getNumRecords() == 0) {
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(baos);
					dos.writeUTF("t");
					dos.writeInt(-100);
					byte[] data = baos.toByteArray();
					rs.addRecord(data, 0, data.length);
					dos.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Three zero-score placeholders give canIn a third entry to compare against.
				for (int i = 0; i < 3; i++)
					addToBoard("----    ", 0);
			}
		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		}
	}

	public RecordStore openRSAnyway(String rsName) {
		// A name over 32 characters, or any failure to open or create the store, gives null.
		if (rsName.length() > 32)
			return null;
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(rsName, true);
		} catch (Exception ex) {
			store = null;
		}
		return store;
	}

}
