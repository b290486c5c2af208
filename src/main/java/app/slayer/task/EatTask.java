/*
 * Eats when the inventory holds config.foodID() and current health is not above config.eatHP(). It
 * interacts with the first such item using strings[0] and returns true, and otherwise returns
 * false. The static block computes ints first because decryptDes and initStrings read the key
 * length, cipher mode and array size from it.
 */
package app.slayer.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", blocking = true)
public class EatTask extends Task {
	private final SquireSkipperConfig config;

	@Inject
	public EatTask(SquireSkipperConfig config){
		this.config = config;
	}

	@Override
	public boolean run() {
		// With no food in the inventory the health check is skipped and the result is false.
		if (isZero(Inventory.contains(config.foodID()) ? 1 : 0)) {
			return ints[1] != 0;

		}

		// isGreater is strict, so with eatHP 20 the task eats at health 20 but not at 21.
		if(isGreater(Combat.getCurrentHealth(), config.eatHP())) {
			return ints[1] != 0;
		}

		Inventory.getFirst(config.foodID()).interact(strings[0]);
		return ints[0] != 0;
	}

	private static void initInts() {
		ints = new int[4];
		ints[0] = " ".length();
		// (0x53 ^ 0x33) & ~(0xd ^ 0x6d) is 0x60 & ~0x60, so 0, which makes every return of ints[1]
		// != 0 false.
		ints[1] = (0x53 ^ 0x33) & ~(0xd ^ 0x6d);
		ints[2] = 0x31 ^ 0x39;
		ints[3] = "  ".length();
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	// Decryption methods
	private static String decryptDes(String encryptedBase64, String keyName) {
		try {
			// The digest is cut to ints[2] = 0x31 ^ 0x39 = 8 bytes for DES, and ints[3] is 2, the
			// value of Cipher.DECRYPT_MODE.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyName.getBytes(StandardCharsets.UTF_8)), ints[2]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static String[] strings;

	private static int[] ints;

	static {
		initInts();
		initStrings();
	}

	private static void initStrings() {
		// ints[0] is 1, so there is one slot, filled at index ints[1] = 0.
		strings = new String[ints[0]];
		strings[ints[1]] = decryptDes("", "");
	}

}
