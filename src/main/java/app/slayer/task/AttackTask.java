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

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {

    private final SquireSkipperConfig config;
    private final SquireSkipperPlugin plugin;

    @Inject
    public AttackTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        // Return if already in combat
        if (Players.getLocal().getInteracting() != null) {
            return false;
        }

        if (plugin.getCurrentTask() == MonsterGroup.MINOTAURS) {
            if (Dialog.isOpen() && Dialog.getName().contains(strings[0]) && Dialog.canContinue()) {
                System.out.println(strings[1]);
                Dialog.continueSpace();
                return true;
            }
            if (Dialog.hasOption(s -> s.contains(strings[19]))) {
                Dialog.chooseOption(s -> s.contains(strings[18]));
                return true;
            }
            if (Dialog.hasOption(s -> s.contains(strings[17]))) {
                Dialog.chooseOption(s -> s.contains(strings[16]));
                return true;
            }
            if (Dialog.hasOption(s -> s.contains(strings[15]))) {
                Dialog.chooseOption(s -> s.contains(strings[14]));
                return true;
            }
        }


        if (Inventory.contains(strings[2])) {
            Inventory.getFirst(strings[3]).interact(strings[4]);
            return true;
        }

        if(plugin.isPending()){
            return false;
        }

        if(!Movement.shouldWalk()) {
            return false;
        }

        MonsterGroup currentMonsterGroup = plugin.getCurrentTask();
        if (currentMonsterGroup == null) {
            return false;
        }



        if (Movement.getRunEnergy() >= 15 && !Movement.isRunEnabled()) {
            Movement.toggleRun();
            return true;
        }

        if(!currentMonsterGroup.isReady()){

            currentMonsterGroup.getItemIds().forEach((id)->{
                if (Inventory.contains(id)) {

                    Item item = Inventory.getFirst(id);
                    if (item.hasAction(strings[10]) || item.hasAction(strings[11])) {

                        item.interact(strings[12], strings[13]);
                    }
                }
            });
            return true;
        }


        NPC attackableNPC = Combat.getAttackableNPC(npc -> {
            return npc.getName().toLowerCase().contains(currentMonsterGroup.getNpcName().toLowerCase()) && !npc.isDead();
        });

        if (attackableNPC == null && isPlayerInArea(currentMonsterGroup)) {
            Log.info(strings[5]);
            return false;
        } else if (attackableNPC == null && !isPlayerInArea(currentMonsterGroup)) {
            Log.info(strings[6]);
            if (Movement.shouldWalk()) {

                Movement.walkTo(currentMonsterGroup.getArea().getCenter());
            }
            return true;
        }
        else if (Players.getLocal().getWorldLocation().distanceTo(currentMonsterGroup.getArea().getCenter()) < 25 && (attackableNPC == null || Reachable.isInteractable(attackableNPC))) {

            plugin.setSkips(plugin.getRemainingTasks());

            Item item = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
            if(item != null && item.getId() != plugin.getWeaponId() && Inventory.contains(plugin.getWeaponId())){
                System.out.println(plugin.getWeaponId());
                Inventory.getFirst(plugin.getWeaponId()).interact(strings[8]);
                plugin.setPaused(false);
                return true;
            }

            if(attackableNPC == null){
                return false;
            }

            attackableNPC.interact(strings[9]);
            return true;
        }
        else {
            Log.info(strings[7]);
            if (Movement.shouldWalk())
                Movement.walkTo(currentMonsterGroup.getArea().getCenter());
        }

        return true;
    }

    public boolean isPlayerInArea(MonsterGroup monsterGroup) {
        return monsterGroup.getArea().contains(Players.getLocal());
    }

    // Encrypted string table and its index constants, filled once at class load
    private static String[] strings = null;
    private static int[] constants = null;

    static {
        initConstants();initStrings();
    }

    private static boolean lessThan(int a, int b){ return a < b; }

    private static String decodeXor(String encoded, String key){

        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder ();
        char[] keyChars = key.toCharArray ();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray ();
        int length = chars.length;
        int i = constants[0];
        while (lessThan(i, length)) {
            char c = chars[i];
            sb.append ((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex ++;
            i ++;
        }
        return String.valueOf (sb);
    }

    private static String decrypt(String encoded, String key){

        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants(){
        constants = new int[22];
        constants[0] = (0x49 ^ 0x24 ^ (0x61 ^ 0x05)) & (71 + 75 - 112 + 133 ^ 47 + 28 - 20 + 119 ^ -1);
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 0x16 ^ 0x12;
        constants[5] = 0x4b ^ 0x79 ^ (0x0a ^ 0x37);
        constants[6] = 131 + 137 - 155 + 26 ^ 80 + 101 - 47 + 8;
        constants[7] = 0x19 ^ 0x62 ^ 0xf1 ^ 0x8c;
        constants[8] = 0x81 ^ 0x98;
        constants[9] = 0x6c ^ 0x6b;
        constants[10] = 0xa8 ^ 0xa0;
        constants[11] = 0x70 ^ 0x79;
        constants[12] = 97 ^ 107;
        constants[13] = 0x45 ^ 0x5d ^ 0x86 ^ 0x95;
        constants[14] = 0x7d ^ 0x71;
        constants[15] = 57 + 156 - 151 + 109 ^ 114 + 60 - 44 + 36;
        constants[16] = 64 ^ 78;
        constants[17] = 0x7d ^ 0x6d;
        constants[18] = 0x1e ^ 0xf;
        constants[19] = 0x11 ^ 0x77 ^ (0x27 ^ 0x53);
        constants[20] = 47 ^ 60;
        constants[21] = 0x55 ^ 0x41;
    }

    private static String decryptDes(String encoded, String key){

        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings(){
        strings = new String[constants[21]];
        strings[constants[0]] = decrypt("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[2]] = decrypt("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decrypt("", "");
        strings[constants[6]] = decodeXor("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[9]] = decodeXor("", "");
        strings[constants[10]] = decrypt("", "");
        strings[constants[11]] = decodeXor("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decrypt("", "");
        strings[constants[14]] = decrypt("", "");
        strings[constants[15]] = decodeXor("", "");
        strings[constants[16]] = decrypt("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[17]] = decryptDes("", "");
        strings[constants[18]] = decodeXor("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptDes("", "");
    }
}
