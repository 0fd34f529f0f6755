/*
 * Loads packed game data and images from application resources. readFromFile walks consecutive
 * blocks, each with a type byte, little-endian dimensions and a byte length. It skips to the
 * requested block and expands its run-length encoding into a flat int array. The GetArray methods
 * reshape that array using the dimensions it left in the length fields. createImage reads a size
 * table and decodes a range of frames into a caller's Image array.
 */
package Pig;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class GameTools {
	byte type;
	/**
	 * Set by readFromFile from the last block header it read; dimensions the block type does not
	 * use stay 1.
	 */
	int length_1, length_2, length_3;
	int[] Array_1;
	int[][] Array_2;
	int[][][] Array_3;
	private static byte[] byteArray;
	private static InputStream input;
	public int[] image_size;

	public void createArray_1(int i) {
		Array_1 = readFromFile("/gamedata.c", i);
	}

	public void createArray_2(int i) {
		int[] temp;
		int k;
		int m;
		int n;
		temp = readFromFile("/gamedata.c", i);
		// readFromFile must run first because it sets length_1 and length_2; elements fill row by
		// row, so k = 5 with length_2 = 3 lands at [1][2].
		Array_2 = new int[length_1][length_2];
		for (k = 0; k < temp.length; k++) {
			m = k / length_2;
			n = k % length_2;
			Array_2[m][n] = temp[k];
		}
	}

	public void createArray_3(int i) {
		int[] temp;
		int k, a, b, c;
		k = 0;
		temp = readFromFile("/gamedata.c", i);
		// The same dependency on readFromFile applies here, and the last index varies fastest.
		Array_3 = new int[length_1][length_2][length_3];
		for (a = 0; a < length_1; a++) {
			for (b = 0; b < length_2; b++) {
				for (c = 0; c < length_3; c++) {
					Array_3[a][b][c] = temp[k];
					k++;
				}
			}
		}
	}

	public int[] GetArray_1(int i) {
		createArray_1(i);
		return Array_1;
	}

	public int[][] GetArray_2(int i) {
		createArray_2(i);
		return Array_2;
	}

	public int[][][] GetArray_3(int i) {
		createArray_3(i);
		return Array_3;
	}

	/**
	 * i counts blocks from 1: with i = 2 the first block's data is skipped and the second header
	 * is kept. For i of 0 or less the countdown never reaches zero, so reading runs to the end of
	 * the stream and null is returned.
	 */
	public int[] readFromFile(String fileName, int i) {
		int data = 0;
		int cha = 0;
		DataInputStream is = new DataInputStream(getClass()
				.getResourceAsStream(fileName));
		type = 0;
		try {
			do {
				length_1 = length_2 = length_3 = 1;
				type = is.readByte();
				switch (type) {
				case 1:
					// The low byte is masked unsigned and the high byte is shifted signed: bytes
					// 0x34, 0x12 give 0x1234.
					length_1 = (is.readByte() & 0xff) | (is.readByte() << 8);
					data = (is.readByte() & 0xff) | (is.readByte() << 8);
					break;
				case 2:
					length_1 = (is.readByte() & 0xff) | (is.readByte() << 8);
					length_2 = (is.readByte() & 0xff) | (is.readByte() << 8);
					data = (is.readByte() & 0xff) | (is.readByte() << 8);
					break;
				case 3:
					length_1 = (is.readByte() & 0xff) | (is.readByte() << 8);
					length_2 = (is.readByte() & 0xff) | (is.readByte() << 8);
					length_3 = (is.readByte() & 0xff) | (is.readByte() << 8);
					data = (is.readByte() & 0xff) | (is.readByte() << 8);
					break;
				default:
					break;
				}
				if (i != 1)
					is.skipBytes(data);
				i--;
			} while (i != 0);
			int[] temp = new int[length_1 * length_2 * length_3];
			int k;
			for (k = 0; k < temp.length; k++) {
				cha = is.readByte();
				if (cha != -128)// 不是控制字符直接读
				{
					temp[k] = cha;
					continue;
				}
				int m;
				int n;
				// After the -128 marker, 3 means a count followed by one byte repeated that many
				// times, and 2 means a count of little-endian 16-bit values. The k-- after each
				// run undoes the outer loop's k++.
				switch (is.readByte()) {
				case 3:
					m = is.readByte();
					cha = is.readByte();
					for (n = 1; n <= m; n++) {
						temp[k] = cha;
						k++;
					}
					k--;
					break;
				case 2:
					m = is.readByte();
					for (n = 1; n <= m; n++) {
						temp[k] = (is.readByte() & 0xff) | (is.readByte() << 8);
						k++;
					}
					k--;
					break;
				default:
					break;
				}

			}
			return temp;
		} catch (EOFException e) {
			return null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	public void createImage(Image[] image, String str, int StartFrame,
			int readnums, Object obj) {
		try {
			input = obj.getClass().getResourceAsStream("/" + str);
			DataInputStream in = new DataInputStream(input);
			// The resource holds an unsigned count, that many little-endian 16-bit sizes, then
			// each image's bytes followed by one extra byte, hence the + 1 when skipping and the
			// readByte after each frame.
			int index = in.readUnsignedByte();

			image_size = new int[index];
			for (int i = 0; i < index; i++) {
				image_size[i] = (0xFF & in.readByte())
						| (in.readByte() << 8);
			}
			for (int i = 0; i < StartFrame; i++) {
				in.skipBytes(image_size[i] + 1);
			}
			for (int i = 0; i < readnums; i++) {
				byteArray = null;
				byteArray = new byte[image_size[StartFrame + i]];
				in.readFully(byteArray);
				// Frames from StartFrame onward go into image starting at index 0; an exception
				// stops the filling and leaves later slots untouched.
				image[i] = Image.createImage(byteArray, 0, byteArray.length);
				in.readByte();
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			try {
				if (input != null)
					input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
