/*
 * Renders a bottom-left stats panel each frame from the plugin's state: time since the plugin
 * started, the task manager's current task, the plugin's current task and pending flag when a task
 * exists, the skip streak, an hourly rate for that streak, and remaining tasks. Row labels come
 * from a static string table filled at class load. Its decoding helpers read their cipher mode,
 * key length and start index from an int table, so that table is built first. Two of the helpers
 * print the exception and return null on failure, which can leave a label null.
 */
package gg.normetro.slayer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class SkipperOverlay extends OverlayPanel
{
	private final SquireSkipperPlugin plugin;
	private final TaskManager taskManager;

	@Inject
	private SkipperOverlay( SquireSkipperPlugin plugin )
	{
		this.plugin = plugin;
		// The manager is read once here, so if the plugin later returns a different manager, this
		// overlay keeps showing the first one.
		taskManager = plugin.getManager();

		setPosition( OverlayPosition.BOTTOM_LEFT );
	}

	/**
	 * Scales a count to an hourly rate as value × 3,600,000 ms ÷ elapsed ms. For example, a streak
	 * of 5 after 30 minutes (1,800,000 ms) gives 10. The product is computed in long, so large
	 * values do not overflow int. The int cast drops any fraction before the result widens to
	 * long.
	 */
	public long perHour( int value )
	{
		Duration duration = Duration.between( plugin.getStarted(), Instant.now() );

		// An exactly zero span returns 0 rather than dividing by zero milliseconds.
		if ( duration.isZero() )
		{
			return 0;
		}

		return ( int )( value * Duration.ofHours( 1 ).toMillis() / (double) duration.toMillis() );
	}

	@Override
	public Dimension render( Graphics2D graphics )
	{
		// Returning null draws nothing this frame.
		if ( plugin.isPaintDisabled() )
		{
			return null;
		}

		Duration duration = Duration.between( plugin.getStarted(), Instant.now() );

		// Rows are added again on every call; super.render at the end draws them and, in
		// OverlayPanel, clears the children so they do not pile up.
		panelComponent.getChildren().add( TitleComponent.builder()
				.color( ColorScheme.BRAND_ORANGE )
				.text( stringTable[0] )
				.build()
		);

		panelComponent.getChildren().add( LineComponent.builder()
				.left( stringTable[1] ).right( Time.format( duration ) )
				.build()
		);

		panelComponent.getChildren().add( LineComponent.builder()
				.left( stringTable[2] ).right( stringTable[3] )
				.build()
		);

		panelComponent.getChildren().add( LineComponent.builder()
				.left( stringTable[4] ).right( taskManager.getCurrentTask() )
				.build()
		);

		// The current-task and pending rows appear only while the plugin has a current task, so
		// the panel height changes with it.
		if ( isNotNull( plugin.getCurrentTask() ) )
		{
			panelComponent.getChildren().add( LineComponent.builder()
					.left( stringTable[5] ).right( plugin.getCurrentTask().toString() )
					.build()
			);

			panelComponent.getChildren().add( LineComponent.builder()
					.left( stringTable[6] ).right( String.valueOf( plugin.isPending() ) )
					.build()
			);
		}

		panelComponent.getChildren().add( LineComponent.builder()
				.left( stringTable[7] ).right( String.valueOf( plugin.getSkipStreak() ) )
				.build()
		);

		// Uses the same start time as the elapsed row, so both rows agree on the time base.
		panelComponent.getChildren().add( LineComponent.builder()
				.left( stringTable[8] ).right( String.valueOf( perHour( plugin.getSkipStreak() ) ) )
				.build()
		);


		panelComponent.getChildren().add( LineComponent.builder()
				.left( stringTable[9] ).right( String.valueOf( plugin.getRemainingTasks() ) )
				.build()
		);

		// Fixes the panel width at 278 pixels.
		panelComponent.setPreferredSize( new Dimension( 258 + 20, 0 ) );

		return super.render( graphics );
	}

	private static boolean isZero( int nbr ) {return nbr == 0;}

	private static boolean isNonZero( int nbr ) {return !isZero( nbr );}

	private static boolean isNotNull( Object o ) {return o != null;}

	private static boolean isLessThan( int leftNbr, int rightNbr ) {return leftNbr < rightNbr;}

	// Overlay labels, decoded once at class load
	private static void initStringTable()
	{
		// Indices 0–9 line up with the rows render adds, in order, so the array size must stay at
		// STRING_TABLE_SIZE (10).
		stringTable = new String[STRING_TABLE_SIZE];
		stringTable[0] = decryptBase64Cipher( "", "" );
		stringTable[1] = decryptBase64Cipher( "", "" );
		stringTable[2] = decryptBase64Cipher( "", "" );
		stringTable[3] = decryptBase64Cipher( "", "" );
		stringTable[4] = decryptBase64Cipher( "", "" );
		stringTable[5] = decryptBase64Cipher( "", "" );
		stringTable[6] = xorDecode( "", "" );
		stringTable[7] = decryptDes( "", "" );
		stringTable[8] = decryptDes( "", "" );
		stringTable[9] = decryptDes( "", "" );
	}

	private static void initIntConstants()
	{
		// Index 0 is the start index for xorDecode, index 2 is the cipher mode, and index 8 is the
		// DES key length.
		intConstants = new int[TABLE_SIZE];

		// utils
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 2;
		intConstants[3] = 3;
		intConstants[4] = 4;
		intConstants[5] = 5;
		intConstants[6] = 6;
		intConstants[7] = 7;
		intConstants[8] = 8;
		intConstants[9] = 9;

		intConstants[10] = 258;
		intConstants[11] = 20;
		intConstants[12] = 10;
	}

	private static final int TABLE_SIZE = 13;
	private static final int STRING_TABLE_SIZE = 10;

	// utils
	private static final int UTIL_ZERO = 0;
	/**
	 * Selects the value 2, which Cipher.init reads as DECRYPT_MODE.
	 */
	private static final int UTIL_TWO = 2;
	/**
	 * Selects 8, the byte length of a DES key.
	 */
	private static final int UTIL_EIGHT = 8;

	private static int[] intConstants;

	private static String[] stringTable;

	static
	{
		// The int table must be filled first because every decoding helper reads intConstants.
		initIntConstants();
		initStringTable();
	}

	/**
	 * Hashes the password, uses the digest bytes as the key, and decrypts the Base64-decoded input
	 * into UTF-8 text.
	 */
	private static String decryptBase64Cipher( String base64String, String password )
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance( "" );
			SecretKeySpec keySpec = new SecretKeySpec( digest.digest( password.getBytes( StandardCharsets.UTF_8 ) ), "" );

			Cipher cipher = Cipher.getInstance( "" );
			cipher.init( intConstants[UTIL_TWO], keySpec );
			return new String(
					cipher.doFinal( Base64.getDecoder().decode( base64String.getBytes( StandardCharsets.UTF_8 ) ) ),
					StandardCharsets.UTF_8
			);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return null;
	}

	private static String decryptDes( String base64String, String password )
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance( "" );
			// Only the first 8 digest bytes are kept, because DES needs an 8-byte key.
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf( digest.digest( password.getBytes( StandardCharsets.UTF_8 ) ), intConstants[UTIL_EIGHT] ),
					"DES"
			);
			Cipher cipher = Cipher.getInstance( "DES" );
			cipher.init( intConstants[UTIL_TWO], keySpec );
			return new String(
					cipher.doFinal( Base64.getDecoder().decode( base64String.getBytes( StandardCharsets.UTF_8 ) ) ),
					StandardCharsets.UTF_8
			);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Base64-decodes the input, then XORs each char with the key, cycling through it. With a
	 * 3-char key, chars 0–4 use key chars 0, 1, 2, 0, 1. Unlike the other helpers it has no catch,
	 * and an empty key throws ArithmeticException whenever the decoded text is non-empty.
	 */
	private static String xorDecode( String base64String, String password )
	{
		base64String = new String(
				Base64.getDecoder().decode( base64String.getBytes( StandardCharsets.UTF_8 ) ),
				StandardCharsets.UTF_8
		);
		StringBuilder result = new StringBuilder();
		char[] keyChars = password.toCharArray();
		int keyIndex = intConstants[UTIL_ZERO];
		char[] chars = base64String.toCharArray();
		int length = chars.length;
		int i = intConstants[UTIL_ZERO];

		while ( isLessThan( i, length ) )
		{
			char c = chars[i];
			result.append( (char) (c ^ keyChars[keyIndex % keyChars.length]) );
			++keyIndex;
			++i;
		}

		return String.valueOf( result );
	}
}
