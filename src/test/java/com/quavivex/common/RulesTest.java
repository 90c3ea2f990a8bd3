package com.quavivex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavivex.attendance.base.database.ListStringConverter;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.Baby_;
import com.quavivex.attendance.base.database.model.MyObjectBox;
import com.quavivex.common.util.RegexUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.TimeUtils;
import com.quavivex.serial.SerialPortHelper;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/**
 * The rules the jobs rest on: reader bytes to card numbers, the camera IP check, the time of day
 * against a config window, and the pick cards a swipe is matched against.
 */
public class RulesTest {

    @Test
    public void readerBytesBecomeCardNumbers() {
        // The NFC reader sends the card's low byte first.
        byte[] bytes = SerialPortHelper.hexStringToBytes("2C010000");
        assertEquals("0000012C", StringUtils.toHexStringR(bytes, 0, bytes.length));
        assertEquals("2C010000", StringUtils.toHexString(bytes, 0, bytes.length));
        assertEquals("0100", StringUtils.toHexString(bytes, 1, 2));
        assertEquals("0001", StringUtils.toHexStringR(bytes, 1, 2));
        assertEquals(300, Long.parseLong(StringUtils.toHexStringR(bytes, 0, 4), 16));
        // The older RF reader sends the card number as ASCII digits.
        assertEquals("0012345678", StringUtils.hexToAscii("30303132333435363738"));
        assertArrayEquals(new byte[]{0x1A, (byte) 0xFF}, SerialPortHelper.hexStringToBytes("1aff"));
    }

    @Test
    public void onlyDottedIpv4AddressesPassTheCameraCheck() {
        assertTrue(RegexUtils.isIP("192.168.1.64"));
        assertTrue(RegexUtils.isIP("0.0.0.0"));
        assertTrue(RegexUtils.isIP("255.255.255.255"));
        assertFalse(RegexUtils.isIP("256.1.1.1"));
        assertFalse(RegexUtils.isIP("192.168.1"));
        assertFalse(RegexUtils.isIP("192.168.1.64.1"));
        assertFalse(RegexUtils.isIP("camera.local"));
        assertFalse(RegexUtils.isIP(""));
        assertFalse(RegexUtils.isIP(null));
    }

    @Test
    public void timeOfDayIsComparedWithTheConfigWindowsAsHoursAndMinutes() {
        Calendar at = Calendar.getInstance();
        at.set(2026, Calendar.MARCH, 2, 7, 45, 59);
        assertEquals(745, TimeUtils.getTimeIntValue(at.getTimeInMillis()));
        at.set(Calendar.HOUR_OF_DAY, 16);
        at.set(Calendar.MINUTE, 5);
        int value = TimeUtils.getTimeIntValue(at.getTimeInMillis());
        assertEquals(1605, value);
        // A window {start 800, end 1600} from the server holds 8:00 to 16:00.
        assertFalse(value > 800 && value < 1600);
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        assertEquals(0, TimeUtils.getTimeIntValue(at.getTimeInMillis()));
    }

    @Test
    public void pickCardsRoundTripAndAnyOneOfThemMatchesASwipe() throws Exception {
        ListStringConverter converter = new ListStringConverter();
        List<String> cards = Arrays.asList("0000500001", "0000500002");
        assertEquals(cards, converter.convertToEntityProperty(converter.convertToDatabaseValue(cards)));
        assertNull(converter.convertToDatabaseValue(Arrays.asList()));
        assertNull(converter.convertToEntityProperty(null));

        BoxStore store = MyObjectBox.builder()
                .directory(Files.createTempDirectory("objectbox").toFile()).build();
        try {
            Box<Baby> babies = store.boxFor(Baby.class);
            Baby baby = new Baby();
            baby.id = 7L;
            baby.name = "李明";
            baby.pickCards = cards;
            babies.put(baby);
            assertEquals(cards, babies.get(7).pickCards);
            for (String card : cards) {
                assertEquals(Long.valueOf(7), babies.query()
                        .contains(Baby_.pickCards, card, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        .build().findUnique().id);
            }
            assertNull(babies.query()
                    .contains(Baby_.pickCards, "0000500003", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    .build().findUnique());
        } finally {
            store.close();
        }
    }
}
