package gg.normetro.slayer;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.slayer.overlay.SkipperOverlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;

import app.slayer.task.AntiPoisonTask;
import app.slayer.task.AttackTask;
import app.slayer.task.CheckTaskTask;
import app.slayer.task.EatTask;
import app.slayer.task.FixBossTask;
import app.slayer.task.GearTask;
import app.slayer.task.HuntingTask;
import app.slayer.task.LootTask;
import app.slayer.task.MonsterGroup;
import app.slayer.task.PotionTask;
import app.slayer.task.PrayerTask;
import app.slayer.task.StaminaDrinkTask;
import app.slayer.task.TeleportTask;

@SquireUtil
@PluginDescriptor(
		name = "Squire Turael Skipper",
		tags = {"slayer", "task", "hunting"},
		enabledByDefault = false
)
@Extension
@Slf4j
public class SquireSkipperPlugin extends SquirePlugin
{

	private static int[] constants;

	private static String[] strings;

	static
	{
		initConstants();
		initStrings();
	}

	private static void initStrings()
	{
		strings = new String[constants[9]];

		strings[constants[1]] = decryptDes("", "");

		strings[constants[0]] = xorDecode("", "");

		strings[constants[2]] = decryptDes("", "");

		strings[constants[3]] = decryptWithDigestKey("", "");

		strings[constants[7]] = decryptDes("", "");

		strings[constants[8]] = decryptWithDigestKey("", "");
	}

	@Getter
	private Instant started;
	@Getter
	private int skips;
	@Getter
	private int remainingTasks;
	@Getter
	private int skipStreak;
	@Getter
	private MonsterGroup currentTask;
	@Getter
	private boolean paused;
	@Getter
	private boolean pending;
	@Getter
	private boolean taskFinished;
	@Getter
	private boolean enabled;
	@Getter
	private int weaponId;
	private static final Pattern chatPattern;

	static
	{
		chatPattern = Pattern.compile(Objects.toString(strings[constants[8]], ""));
	}

	@Inject
	@Getter
	private SquireSkipperConfig config;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private SkipperOverlay overlay;

	@Provides
	SquireSkipperConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireSkipperConfig.class);
	}

	@Override
	protected Class<?> [] tasks()
	{
		return new Class<?>[]{
				EatTask.class,
				CheckTaskTask.class,
				GearTask.class,
				PotionTask.class,
				AttackTask.class,
				LootTask.class,
				AntiPoisonTask.class,
				StaminaDrinkTask.class,
				TeleportTask.class,
				HuntingTask.class,
				PrayerTask.class,
				FixBossTask.class
		};
	}

	@Override
	protected void onStart()
	{
		System.out.println(strings[constants[7]]);
		currentTask = null;
		started = Instant.now();
		enabled = constants[1] != 0;
		overlayManager.add(overlay);
		setSkipStreak(constants[1]);
		setPending(constants[1] != 0);
		setPaused(constants[1] != 0);
		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		setWeaponId(weapon == null ? -1 : weapon.getId());
		System.out.println(endsInNine(constants[13]));
	}

	@Override
	protected void onStop()
	{
		setSkipStreak(constants[1]);
		setPending(constants[1] != 0);
		overlayManager.remove(overlay);
	}

	@Subscribe
	public void onChatMessage(ChatMessage e)
	{
		if (e.getType() != ChatMessageType.SPAM && e.getType() != ChatMessageType.GAMEMESSAGE)
		{
			return;
		}

		String message = Text.removeTags(e.getMessage());

		if (isNonZero(message.contains(strings[constants[1]]) ? 1 : 0))
		{
			this.setCurrentTask(null);
			this.setTaskFinished(constants[0] != 0);
			this.setSkips(constants[1]);
		}

		if (isNonZero(message.contains(strings[constants[0]]) ? 1 : 0))
		{
			this.setTaskFinished(constants[0] != 0);
			this.setCurrentTask(null);
			this.setSkips(constants[1]);
			++skipStreak;
		}

		Matcher matcher = chatPattern.matcher(message);
		if (isNonZero(matcher.find() ? 1 : 0))
		{
			MonsterGroup task = MonsterGroup.fromName(matcher.group(strings[constants[2]]));
			if (isNull(task))
			{
				this.setEnabled(constants[0] != 0);
				this.setTaskFinished(constants[0] != 0);
				this.setCurrentTask(null);
				this.setSkips(constants[1]);
				return;
			}

			this.setEnabled(constants[1] != 0);
			this.setSkips(Integer.parseInt(matcher.group(strings[constants[3]])));
			this.setCurrentTask(task);
		}

	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	public void setCurrentTask(MonsterGroup task)
	{
		this.currentTask = task;
	}

	public void setSkips(int skips)
	{
		this.skips = skips;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public void setTaskFinished(boolean taskFinished)
	{
		this.taskFinished = taskFinished;
	}

	public void setRemainingTasks(int remainingTasks)
	{
		this.remainingTasks = remainingTasks;
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	public void setSkipStreak(int skipStreak)
	{
		this.skipStreak = skipStreak;
	}

	public void setPending(boolean pending)
	{
		this.pending = pending;
	}

	public void setWeaponId(int weaponId)
	{
		this.weaponId = weaponId;
	}



	public static String trimSuffix(String s, int limit) {
		return s.substring(constants[1], s.length() - limit);
	}


	public static String trimLastChar(String s) {
		return trimSuffix(s, constants[0]);
	}


	public boolean endsInNine(int x)
	{
		return isEqual(x % constants[4], constants[5]);
	}

	private static String decryptDes(String data, String salt)
	{
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(salt.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptWithDigestKey(String data, String salt)
	{
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(salt.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String txt, String key) {
		txt = new String(Base64.getDecoder().decode(txt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder deob = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		for (char c : txt.toCharArray()) {
			deob.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		return String.valueOf(deob);
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}

	private static void initConstants() {
		constants = new int[14];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 10;
		constants[5] = 9;
		constants[6] = 12;
		constants[7] = 4;
		constants[8] = 5;
		constants[9] = 6;
		constants[10] = 7;
		constants[11] = 8;
		constants[12] = 11;
		constants[13] = 393;
	}
}
