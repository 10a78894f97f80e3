package com.veldetra.sdk;

import static com.veldetra.sdk.FrameTable.exchange;
import static com.veldetra.sdk.FrameTable.hex;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.veldetra.sdk.bean.DndModeReminder;
import com.veldetra.sdk.bean.DrinkReminder;
import com.veldetra.sdk.bean.HandWashingReminder;
import com.veldetra.sdk.bean.HeartRateReminder;
import com.veldetra.sdk.bean.LowBatteryRemind;
import com.veldetra.sdk.bean.MenstrualCycleReminder;
import com.veldetra.sdk.bean.Physiological;
import com.veldetra.sdk.bean.SedentaryReminder;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** J11: each reminder read from the watch, then written back as read. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void remindersReadAndWrittenBack() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        ZySdkModule m = host.module;
        // Used only by the setMenstrualCycle call after the table; fastjson fills just the fields
        // named here.
        MenstrualCycleReminder cycle = JSON.parseObject("{\"reminderMode\":1,\"cycleDay\":28,\"menstruationDay\":5,"
                + "\"lastMonth\":3,\"lastDay\":10,\"hour\":8,\"minute\":30}", MenstrualCycleReminder.class);
        // get call, frame, answer, type, data as JSON (null: unchecked); set call given the data, frame, type
        Object[][] rows = {
                {(Runnable) m::getSedentaryReminder, "02 02 04 00", "02 82 10 00 01 01 3C 02 08 00 12 00 0C 00 0E 00",
                        141, "{\"endDndHour\":14,\"endDndMinute\":0,\"endHour\":18,\"endMinute\":0,\"num\":2,"
                        + "\"open\":true,\"startDndHour\":12,\"startDndMinute\":0,\"startHour\":8,\"startMinute\":0,"
                        + "\"time\":60}",
                        (Consumer<Object>) d -> m.setSedentaryReminder((SedentaryReminder) d), "02 03 0F 00 01 3C 02 08 00 12 00 0C 00 0E 00", 142},
                {(Runnable) m::getAntiLostReminder, "02 04 04 00", "02 84 06 00 01 01", 143, "true",
                        (Consumer<Object>) d -> m.setAntiLostReminder((Boolean) d), "02 05 05 00 01", 144},
                {(Runnable) m::getDndMode, "02 06 04 00", "02 86 0A 00 01 01 16 00 07 00", 145,
                        "{\"endHour\":7,\"endMinute\":0,\"open\":true,\"startHour\":22,\"startMinute\":0}",
                        (Consumer<Object>) d -> m.setDndMode((DndModeReminder) d), "02 07 09 00 01 16 00 07 00", 146},
                {(Runnable) m::getHeartRateReminder, "02 08 04 00", "02 88 08 00 01 01 A0 28", 154,
                        "{\"max\":160,\"min\":40,\"open\":true}",
                        (Consumer<Object>) d -> m.setHeartRateReminder((HeartRateReminder) d),
                        "02 09 07 00 01 A0 28", 153},
                {(Runnable) m::getPhysiological, "02 0A 04 00", "02 8A 0F 00 01 01 1C 05 E8 07 03 0A 02 08 1E", 168,
                        "{\"cycleDays\":28,\"enable\":true,\"lastDay\":10,\"lastMonth\":3,\"lastYear\":2024,"
                        + "\"menstruationDay\":5,\"remindHour\":8,\"remindMinute\":30,\"startMenstruationDay\":2}",
                        (Consumer<Object>) d -> m.setPhysiological((Physiological) d),
                        "02 0B 0E 00 01 1C 05 E8 07 03 0A 02 08 1E", 167},
                {(Runnable) m::getHandWashingReminder, "02 0C 04 00", "02 8C 0A 00 01 01 09 00 05 3C", 165,
                        "{\"cycle\":60,\"hour\":9,\"minute\":0,\"open\":true,\"status\":0,\"target\":5}",
                        (Consumer<Object>) d -> {
                            ((HandWashingReminder) d).setStatus(1);
                            // The hand-washing data is written with its status changed to 1, not
                            // the 0 that was read.
                            m.setHandWashingReminder((HandWashingReminder) d);
                        }, "02 0D 0A 00 01 01 09 00 05 3C", 166},
                {(Runnable) m::getDrinkReminder, "02 0E 04 00", "02 8E 0B 00 01 01 08 00 14 00 3C", 157,
                        "{\"cycle\":60,\"endHour\":20,\"endMinute\":0,\"open\":true,\"startHour\":8,\"startMinute\":0}",
                        (Consumer<Object>) d -> m.setDrinkReminder((DrinkReminder) d),
                        "02 0F 0A 00 01 08 00 14 00 3C", 156},
                {(Runnable) m::getLowBatteryRemind, "02 14 04 00", "02 94 09 00 01 01 14 03 0A", 169,
                        "{\"battery\":20,\"count\":3,\"cycle\":10,\"open\":true}",
                        (Consumer<Object>) d -> m.setLowBatteryRemind((LowBatteryRemind) d),
                        "02 15 08 00 01 14 03 0A", 158},
                {(Runnable) m::get24HourHrMonitor, "01 34 04 00", "01 B4 06 00 01 01", 149, "true",
                        (Consumer<Object>) d -> m.set24HourHrMonitor((Boolean) d), "01 35 05 00 01", 150},
        };
        // All rows run on one connection; each row's get must finish before its set, because the
        // set writes the object the get produced.
        for (Object[] row : rows) {
            ZySdkModule.CommonResult r = exchange(host, watch, (Runnable) row[0], (String) row[1], (String) row[2],
                    (Integer) row[3]);
            if (row[4] != null) {
                // fastjson writes keys in sorted order, which is why the expected JSON strings
                // list their fields alphabetically.
                assertEquals((String) row[1], row[4], JSON.toJSONString(r.data));
            }
            // The set answer: same class, the key with bit 7 set, status 1.
            String set = (String) row[6];
            // Worked example: for the set frame "02 03 0F 00 …" the class is "02" and the second
            // byte 0x03 | 0x80 gives 0x83, so the answer is "02 83 05 00 01"; "01 35 05 00 01"
            // gives "01 B5 05 00 01".
            String answer = String.format("%s %02X 05 00 01", set.substring(0, 2), hex(set)[1] | 0x80);
            // r is declared inside the loop body, so the lambda can capture it; each setter
            // receives exactly the object the get handed to JS.
            exchange(host, watch, () -> ((Consumer<Object>) row[5]).accept(r.data), set, answer, (Integer) row[7]);
        }
        // The cycle is read as the physiological data; only its setter has a frame of its own.
        exchange(host, watch, () -> m.setMenstrualCycle(cycle), "02 0B 0B 00 01 1C 05 03 0A 08 1E", "02 8B 05 00 01", 167);
    }

    @Test
    public void sedentaryWindowsAreReadOnlyWhenModeAndLengthCoverThem() {
        // No get is sent here: host.answer pushes each answer to the SDK unasked and returns the
        // newest result from the common listener.
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        String[][] answers = {
                {"02 82 08 00 01 01 3C 02", "0:0-0:0 0:0-0:0"}, // mode 2 but 8 bytes: no window
                {"02 82 10 00 01 01 3C 01 08 00 12 00 0C 00 0E 00", "8:0-18:0 0:0-0:0"}, // mode 1: the first only
                {"02 82 0C 00 01 01 3C 02 08 00 12 00", "8:0-18:0 0:0-0:0"}, // mode 2, 12 bytes: the first only
        };
        for (String[] answer : answers) {
            // Each answer is taken as a SedentaryReminder; a window that the frame does not cover
            // stays at 0:0-0:0.
            SedentaryReminder s = (SedentaryReminder) host.answer(watch, hex(answer[0])).data;
            // The string holds the working window and then the do-not-disturb window, each written
            // as start-end in hour:minute.
            assertEquals(answer[0], answer[1], s.getStartHour() + ":" + s.getStartMinute() + "-" + s.getEndHour()
                    + ":" + s.getEndMinute() + " " + s.getStartDndHour() + ":" + s.getStartDndMinute() + "-"
                    + s.getEndDndHour() + ":" + s.getEndDndMinute());
        }
    }
}
