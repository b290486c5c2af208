package app.slayer.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Fix Boss Task Thing", priority = 10, blocking = true)
public class FixBossTask extends Task
{
    @Inject
    public FixBossTask()
    {
    }

    @Override
    public boolean run()
    {
        if (isZero(Dialog.isOpen() ? 1 : 0))
        {
            return constantInts[0] != 0;
        }

        if (isNonZero(Dialog.getText().contains(decodedStrings[constantInts[0]]) ? 1 : 0))
        {
            Log.info(decodedStrings[constantInts[1]]);
            Dialog.continueSpace();

            return constantInts[1] != 0;
        }

        if (isNonZero(Dialog.getText().contains(decodedStrings[constantInts[2]]) ? 1 : 0))
        {
            Log.info(decodedStrings[constantInts[3]]);
            Dialog.continueSpace();

            return constantInts[1] != 0;
        }

        if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0))
        {
            Log.info(decodedStrings[constantInts[4]]);
            Dialog.enterAmount(constantInts[5]);

            return constantInts[1] != 0;
        }

        return constantInts[0] != 0;
    }

    private static int[] constantInts;
    private static String[] decodedStrings;

    static
    {
        initInts();
        initStrings();
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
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
            char c = cipherChars[i];
            stringBuilder.append((char) (c ^ keyChars[k % keyChars.length]));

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
                    MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constantInts[6]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantInts[2], key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptDesDigest(String ciphertext, String secretKey)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantInts[2], key);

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
        constantInts = new int[7];
        constantInts[0] = (0xe2 ^ 0x93 ^ (0x6a ^ 0)) & (0x69 ^ 0x4d ^ (0x6a ^ 0x55) ^ -" ".length());
        constantInts[1] = " ".length();
        constantInts[2] = "  ".length();
        constantInts[3] = "   ".length();
        constantInts[4] = 0x5e ^ 0x5a;
        constantInts[5] = 0x1f ^ 0x1a;
        constantInts[6] = 43 + 123 - 110 + 134 ^ 124 + 66 - 106 + 98;
    }

    private static void initStrings()
    {
        decodedStrings = new String[constantInts[5]];

        decodedStrings[constantInts[0]] = decryptDesDigest("",
                "");

        decodedStrings[constantInts[1]] = decryptDesDigest("",
                "");

        decodedStrings[constantInts[2]] = decryptDes("",
                "");

        decodedStrings[constantInts[3]] = xorDecode("",
                "");

        decodedStrings[constantInts[4]] = decryptDes("",
                "");
    }
}
