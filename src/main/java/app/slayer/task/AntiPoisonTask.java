/*
 * When the player is poisoned and the inventory holds an item whose lowercased name contains
 * strings[2] and which has the action strings[3], run interacts with the first item whose
 * lowercased name contains strings[1], using action strings[0], and returns true. Otherwise it
 * returns false. The static block builds ints before strings, because both decoders and
 * initStrings index into ints.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Anti Poison")
public class AntiPoisonTask extends Task {

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	// Decryption methods
	private static String decryptDes(String encryptedBase64, String keyName) {
		try {
			// Arrays.copyOf truncates or zero-pads the digest of keyName to ints[5] bytes. That is
			// 0xcc ^ 0xc4 = 8, the length a DES key needs.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyName.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// ints[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(ints[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64 or bad padding, is printed and yields null, so the
			// matching strings slot stays null.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input to text, then XORs each char with the key char at the same position
	 * modulo the key length. With a 3-char key, text char 3 reuses key char 0. An empty key with
	 * non-empty text throws ArithmeticException from the modulo.
	 */
	private static String decodeXor(String encryptedBase64, String keyName) {
		encryptedBase64 = new String(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = keyName.toCharArray();
		int keyIndex = ints[0];
		char[] encryptedChars = encryptedBase64.toCharArray();
		for (int i = ints[0], length = encryptedChars.length; isLess(i, length); i++, keyIndex++) {
			char encryptedChar = encryptedChars[i];
			sb.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
		}
		return String.valueOf(sb);
	}

	@Override
	public boolean run() {
		// ints[0] is 0, so this returns false when the player is not poisoned.
		if (isZero(Combat.isPoisoned() ? 1 : 0)) {
			return ints[0] != 0;
		}

		// The item name is lowercased before matching, so strings[2] can only match if it has no
		// uppercase letters.
		boolean hasAnti = Inventory.contains(i ->
				isNonZero(i.getName().toLowerCase().contains(strings[2]) ? 1 : 0) && isNonZero(
						i.hasAction(strings[3]) ? 1 : 0));

		if (isZero(hasAnti ? 1 : 0)) {
			return ints[0] != 0;
		}

		// The item is picked by strings[1], a separate criterion from the strings[2] and
		// strings[3] check above.
		Inventory.getFirst(i ->
				i.getName().toLowerCase().contains(strings[1])).interact(strings[0]);

		// ints[1] is 1, so this returns true once the interaction is sent.
		return ints[1] != 0;
	}

	private static void initStrings() {
		// ints[4] is 0x19 ^ 0x1d = 4 slots, and indexes 0 to 3 are filled below.
		strings = new String[ints[4]];
		strings[ints[0]] = decryptDes("", "");
		strings[ints[1]] = decryptDes("", "");
		strings[ints[2]] = decodeXor("", "");
		strings[ints[3]] = decodeXor("", "");
	}

	private static int[] ints;

	private static String[] strings;

	static {
		initInts();
		initStrings();
	}

	private static void initInts() {
		ints = new int[6];
		// 2 & (2 ^ -1) is 2 & -3, which is 0.
		ints[0] = "  ".length() & ("  ".length() ^ -" ".length());
		ints[1] = " ".length();
		ints[2] = "  ".length();
		ints[3] = "   ".length();
		ints[4] = 0x19 ^ 0x1d;
		ints[5] = 0xcc ^ 0xc4;
	}

}
