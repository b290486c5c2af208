package app.slayer.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.RequiredArgsConstructor;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Getting Hunting Task", priority = 10, register = true, blocking = true)
@RequiredArgsConstructor(onConstructor = @__(@Inject))
public class HuntingTask extends Task
{
    private final SquireSkipperConfig config;
    private final SquireSkipperPlugin plugin;

    @Subscribe
    public void onChatMessage(ChatMessage event)
    {
        // Only game and spam messages are handled
        ChatMessageType eventType = event.getType();

        if (isNotSame(eventType, ChatMessageType.GAMEMESSAGE) && isNotSame(eventType, ChatMessageType.SPAM))
        {
            return;
        }

        String message = Text.removeTags(event.getMessage());
        Log.info(message);

        if (isNonZero(message.contains(decodedStrings[constantInts[5]]) ? 1 : 0))
        {
            plugin.setTaskFinished(constantInts[1] != 0);
            plugin.setEnabled(constantInts[1] != 0);
        }

        if (isNonZero(matchesHuntTask(message) ? 1 : 0))
        {
            Log.info(decodedStrings[constantInts[6]]);

            plugin.forceStop();
        }
    }

    @Override
    public boolean run()
    {
        if (isZero(config.huntTask() ? 1 : 0))
        {
            return constantInts[0] != 0;
        }
        
        if (isNotNull(plugin.getCurrentTask()) && isNonZero(matchesHuntTask(plugin.getCurrentTask().getName()) ? 1 : 0))
        {
            Log.info(decodedStrings[constantInts[0]]);
            plugin.forceStop();

            return constantInts[1] != 0;
        }

        if (isNonZero(plugin.isEnabled() ? 1 : 0))
        {
            return constantInts[0] != 0;
        }

        if (isZero(plugin.isTaskFinished() ? 1 : 0))
        {
            return constantInts[0] != 0;
        }

        TaskMaster taskMaster = config.taskMaster();

        if (isLessThan(taskMaster.getLocation().distanceTo(Players.getLocal()), constantInts[2]))
        {
            NPC npc = NPCs.getNearest(n -> n.hasAction(decodedStrings[constantInts[7]]));

            if (isNull(npc))
            {
                Log.info(decodedStrings[constantInts[1]]);

                return constantInts[0] != 0;
            }

            npc.interact(decodedStrings[constantInts[3]]);
            sleep(constantInts[3]);

            return constantInts[1] != 0;
        }

        if (isNonZero(Movement.shouldWalk() ? 1 : 0))
        {
            Movement.walkTo(taskMaster.getLocation());
        }

        return constantInts[1] != 0;
    }

    public boolean matchesHuntTask(String target)
    {
        String taskName = config.huntTaskName();

        if (isNonZero(taskName.contains(decodedStrings[constantInts[4]]) ? 1 : 0))
        {
            String[] taskNames = taskName.split(decodedStrings[constantInts[2]]);

            for (String name : taskNames)
            {
                if (isNonZero(target.toLowerCase().contains(name.trim().toLowerCase()) ? 1 : 0))
                {
                    return true;
                }
            }
        }

        return target.toLowerCase().contains(taskName.trim().toLowerCase());
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean isNull(Object o)
    {
        return o == null;
    }

    private static boolean isNotSame(Object a, Object b)
    {
        return a != b;
    }

    private static String decryptDesDigest(String ciphertext, String secretKey)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantInts[3], key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    private static int[] constantInts;

    private static String[] decodedStrings;

    private static boolean isNotNull(Object o)
    {
        return o != null;
    }

    static
    {
        initInts();
        initStrings();
    }

    private static String xorDecode(String ciphertext, String secretKey)
    {
        byte[] bytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
        ciphertext = new String(bytes, StandardCharsets.UTF_8);

        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int k = constantInts[0];

        char[] cipherChars = ciphertext.toCharArray();
        int length = cipherChars.length;
        int i = constantInts[0];

        while (isLessThan(i, length))
        {
            stringBuilder.append((char) (cipherChars[i] ^ keyChars[k % keyChars.length]));
            k++;
            i++;
        }

        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String ciphertext, String secretKey)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constantInts[8]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantInts[3], key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }
    
    // Indices and numeric arguments used throughout the class
    private static void initInts()
    {
        constantInts = new int[9];
        constantInts[0] = (0x81 ^ 0xaf) & ~(0xaf ^ 0x81);
        constantInts[1] = " ".length();
        constantInts[2] = 0x5c ^ 0x3f ^ (0x26 ^ 0x41);
        constantInts[3] = "  ".length();
        constantInts[4] = "   ".length();
        constantInts[5] = 0x35 ^ 0x1d ^ (0x99 ^ 0xb4);
        constantInts[6] = 182 + 29 - 68 + 52 ^ 97 + 178 - 183 + 105;
        constantInts[7] = 136 + 146 - 266 + 174 ^ 173 + 169 - 315 + 158;
        constantInts[8] = 0x28 ^ 0x25 ^ (0x5f ^ 0x5a);
    }

    private static void initStrings()
    {
        decodedStrings = new String[constantInts[8]];

        decodedStrings[constantInts[0]] = decryptDes("",
                "");

        decodedStrings[constantInts[1]] = xorDecode("", "");

        decodedStrings[constantInts[3]] = decryptDesDigest("", "");

        decodedStrings[constantInts[4]] = decryptDesDigest("", "");

        decodedStrings[constantInts[2]] = decryptDesDigest("", "");

        decodedStrings[constantInts[5]] = decryptDes("",
                "");

        decodedStrings[constantInts[6]] = decryptDesDigest("",
                "");

        decodedStrings[constantInts[7]] = decryptDesDigest("", "");
    }
}
