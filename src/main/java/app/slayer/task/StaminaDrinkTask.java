/*
 * When config.sipStam() is on and either run energy is at most ints[1] (15) or no stamina boost is
 * active, run interacts with the first inventory item whose name contains strings[1], using action
 * strings[0], and returns true. Every other path returns false, including when no item matches.
 * ints is built before strings in the static block, because decryptDes and initStrings read from
 * it.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking Stamina")
public class StaminaDrinkTask extends Task {
	private final SquireSkipperConfig config;

	@Inject
	public StaminaDrinkTask(SquireSkipperConfig config) {
		this.config = config;
	}

	@Override
	public boolean run() {
		// With the option off, false is returned before any energy check.
		if (isZero(config.sipStam() ? 1 : 0)) {
			return ints[0] != 0;
		}

		// The task skips only when both conditions hold. Energy 40 while boosted skips, energy 40
		// unboosted drinks, and energy 15 drinks either way.
		if (isGreater(Movement.getRunEnergy(), ints[1]) && isNonZero(Movement.isStaminaBoosted() ? 1 : 0)) {
			return ints[0] != 0;
		}

		// Unlike the other tasks here, the name is not lowercased, so this match is
		// case-sensitive.
		var stamPotion = Inventory.getFirst(i -> i.getName().contains(strings[1]));
		if (isNull(stamPotion)) {
			return ints[0] != 0;
		}

		stamPotion.interact(strings[0]);
		return ints[2] != 0;
	}

	private static void initStrings() {
		// ints[3] is 2 slots, filled at indexes ints[0] = 0 and ints[2] = 1.
		strings = new String[ints[3]];
		strings[ints[0]] = decryptDes("", "");
		strings[ints[2]] = decryptDes("", "");
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	// Decryption methods
	private static String decryptDes(String encryptedBase64, String keyName) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyName.getBytes(StandardCharsets.UTF_8)), ints[4]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// ints[3] is 2, the value of Cipher.DECRYPT_MODE, and the key was cut to ints[4] = 8
			// bytes.
			cipher.init(ints[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String[] strings;

	private static int[] ints;

	static {
		initInts();
		initStrings();
	}

	private static void initInts() {
		ints = new int[5];
		// (0xb ^ 0x2b) & ~(0x6e ^ 0x4e) is 0x20 & ~0x20, so 0.
		ints[0] = (0xb ^ 0x2b) & ~(0x6e ^ 0x4e);
		// 0x84 ^ 0x8b is 15, the run energy threshold used in run.
		ints[1] = 0x84 ^ 0x8b;
		ints[2] = " ".length();
		ints[3] = "  ".length();
		ints[4] = 0xbe ^ 0xb6;
	}

}
