/*
 * Each run stores varbit 4069 as the plugin's remaining-task count. Then, only when the plugin has
 * no current task and the task is not marked finished, it interacts with an equipped item whose
 * lowercased name contains strings[2], using strings[0]. If none is equipped, it falls back to
 * inventory item 4155 with strings[1]. It returns true once an interaction is sent and false on
 * every other path. The static block builds ints before strings, since decodeXor, decryptBlowfish
 * and initStrings all read ints.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Checking for Task", priority = Integer.MAX_VALUE, blocking = true)
public class CheckTaskTask extends Task {
	private final SquireSkipperPlugin plugin;

	@Inject
	public CheckTaskTask(SquireSkipperPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean run() {
		var task = plugin.getCurrentTask();
		// This runs before the task check, so the count refreshes even when no interaction
		// follows.
		plugin.setRemainingTasks(Static.getClient().getVarbitValue(4069));

		// The negated isNonZero means the branch runs only while isTaskFinished is false.
		if (isNull(task) && !isNonZero(plugin.isTaskFinished() ? 1 : 0)) {
			Item slayerHelmet = Equipment.getFirst(i ->
					i.getName().toLowerCase().contains(strings[2]));

			// Equipment is tried first, and the inventory fallback runs only when no equipped item
			// matches.
			if (isNotNull(slayerHelmet)) {
				slayerHelmet.interact(strings[0]);
				return true;
			} else {
				Item enchantedGem = Inventory.getFirst(4155);

				if (isNotNull(enchantedGem)) {
					enchantedGem.interact(strings[1]);
					return true;
				}
			}

			// This is reached when neither the equipped item nor the inventory item is found.
			return false;
		}

		return false;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	// Decryption methods
	private static String decodeXor(String encryptedBase64, String keyName) {
		encryptedBase64 = new String(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = keyName.toCharArray();
		// ints[1] is (0xc6 ^ 0x95) & ~(0x5a ^ 0x9), which is 0x53 & ~0x53, so 0. Decoding starts
		// at the first char with the first key char.
		int keyIndex = ints[1];
		char[] encryptedChars = encryptedBase64.toCharArray();
		for (int i = ints[1], length = encryptedChars.length; isLess(i, length); i++, keyIndex++) {
			char encryptedChar = encryptedChars[i];
			sb.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
		}
		return String.valueOf(sb);
	}

	private static String decryptBlowfish(String encryptedBase64, String keyName) {
		try {
			// The full digest is used as the key, unlike the DES decoders in this package, which
			// cut it to 8 bytes. ints[4] is 2, the value of Cipher.DECRYPT_MODE.
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyName.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[4], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the result is null, leaving strings[1] null.
			return null;
		}
	}

	private static final Logger logger = LoggerFactory.getLogger(CheckTaskTask.class);

	private static String[] strings;

	private static int[] ints;

	static {
		initInts();
		initStrings();
	}

	private static void initInts() {
		ints = new int[6];
		ints[0] = -(~0x620 & 0x363b) & (~0x4000 & 0x7fff);
		ints[1] = (0xc6 ^ 0x95) & ~(0x5a ^ 0x9);
		ints[2] = " ".length();
		ints[3] = ~0x4d80 & 0x5dbb;
		ints[4] = "  ".length();
		ints[5] = "   ".length();
	}

	private static void initStrings() {
		// ints[5] is 3 slots, filled at indexes ints[1] = 0, ints[2] = 1 and ints[4] = 2.
		strings = new String[ints[5]];
		strings[ints[1]] = decodeXor("", "");
		strings[ints[2]] = decryptBlowfish("", "");
		strings[ints[4]] = decodeXor("", "");
	}

}
