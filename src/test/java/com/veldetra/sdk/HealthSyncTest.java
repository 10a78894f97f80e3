package com.veldetra.sdk;

import static com.veldetra.sdk.WatchPackets.*;
import static org.junit.Assert.*;

import android.os.SystemClock;

import com.veldetra.sdk.bean.*;
import com.veldetra.sdk.bean.constans.*;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.util.GsonUtil;
import com.veldetra.sdk.util.parser.version.v2.MeasureBpParser;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J12: history, measurements and parameters synced from the watch, and the two report setters. */
@RunWith(RobolectricTestRunner.class)
public class HealthSyncTest {

    @Test
    public void v1HistoryComesInPacketsAndOnlyTheLastFreesTheQueue() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        HealthData health = new HealthData();
        health.setType(HealthEnum.TYPE_STEP);
        health.setDay(3);
        // The step request for day 3 goes out at once. Each later sync call queues behind it and
        // only leaves once the answer before it is complete.
        host.module.syncHealthData(health);
        assertArrayEquals(bytes(3, 0, 6, 0, 1, 3), PageHost.frame(watch, 0));
        host.module.syncStep(0); // "no data" fits one frame
        // Here a single status frame is the whole answer: JS gets type 201 with null data, and
        // syncStep(0)'s request is the next frame.
        assertNull(finish(host, watch, List.of(bytes(3, 0x80, 6, 0, 0, 1)), 201, bytes(3, 0, 6, 0, 1, 0)));

        // The buffer is 108 bytes: 48 two-byte half-hour counts at bytes 0-95, then totals at 96,
        // 100 and 104. Those totals come back as steps 12345, calories 321 and distance 8765, and
        // the last half hour holds 47 * 10 = 470.
        byte[] steps = put(put(put(new byte[108], 96, 12345, 4), 100, 321, 4), 104, 8765, 4);
        for (int i = 0; i < 48; i++) {
            put(steps, i * 2, i * 10, 2); // per half hour
        }
        host.module.syncSleep(1);
        // This answers syncStep's query and checks that syncSleep(1)'s request follows it.
        StepData step = (StepData) finish(host, watch, WatchPackets.v1(0x80, 1, steps), 201, bytes(3, 0, 6, 0, 3, 1));
        assertEquals(List.of(470, 12345, 321, 8765), List.of(step.getDetails()[47], step.getStep(), step.getCalories(), step.getDistance()));

        byte[] sleep = new byte[360]; // from 12:00, 4 minutes a byte, 2 bits each: 3 no data, 1 light, 2 deep, 0 awake
        Arrays.fill(sleep, (byte) 0xFF);
        // Byte 150 is 150 * 4 = 600 min after 12:00, so sleep starts at 22:00, reported as 1320.
        // The runs of 15, 30, 3 and 15 bytes give light 60, deep 120, awake 12 and light 60, which
        // the checks below expect as totals and items.
        Arrays.fill(sleep, 150, 165, (byte) 0x55); // from 22:00
        Arrays.fill(sleep, 165, 195, (byte) 0xAA);
        Arrays.fill(sleep, 195, 198, (byte) 0x00);
        Arrays.fill(sleep, 198, 213, (byte) 0x55); // until 02:11
        host.module.syncHR(2);
        SleepData night = (SleepData) finish(host, watch, WatchPackets.v1(0x80, 3, sleep), 202, bytes(3, 0, 6, 0, 2, 2));
        List<Integer> stages = new ArrayList<>(List.of(night.getStartTime(), night.getEndTime(), night.getLight(), night.getDeep(), night.getAwake()));
        night.getItems().forEach(item -> stages.addAll(List.of(item.getState(), item.getTime())));
        // End 131 is 02:11 in minutes past midnight, the last minute before byte 213. Light 120 is
        // the sum of both 60-minute runs.
        assertEquals(List.of(1320, 131, 120, 120, 12, 1, 60, 2, 120, 0, 12, 1, 60), stages);

        byte[] hr = new byte[288]; // one sample per 5 minutes, 0 and 0xFF: none
        System.arraycopy(bytes(55, 70, 85), 0, hr, 10, 3);
        // Only 55, 70 and 85 count, giving max 85, min 55 and average (55 + 70 + 85) / 3 = 70. The
        // 0xFF at slot 200 comes back as 0, like an empty slot.
        hr[200] = (byte) 0xFF;
        host.module.syncExerciseData(3);
        HRData heart = (HRData) finish(host, watch, WatchPackets.v1(0x80, 2, hr), 203, bytes(3, 2, 6, 0, 4, 3));
        assertEquals(List.of(85, 55, 70, 70, 0), List.of(heart.getMax(), heart.getMin(), heart.getAvg(), heart.getDetails()[11], heart.getDetails()[200]));

        ExerciseData exercise = new ExerciseData();
        exercise.setType(1);
        // This call queues behind syncExerciseData(3). Its request must follow the HR answer, and
        // the sport record below answers it.
        host.module.syncExerciseData(exercise);
        SportData sport = (SportData) finish(host, watch, WatchPackets.v1(0x82, 4, sportRecord()), 204, bytes(3, 2, 6, 0, 1, 0));
        assertSport(sport);
        // The record's month field keeps 5 for May, counting from 1, whereas assertSport uses
        // Calendar.MAY, which is 4.
        assertEquals(5, sport.getStartDateTime().month);
    }

    @Test
    public void v2HistoryMeasuresAndParamsAndTheReportSetters() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start();
        FunctionList functions = new FunctionList();
        functions.setSupportNewProtocol(true);
        // The new-protocol flag is stored before connecting, and every history, measure and param
        // request below goes out as a class-0xAA frame.
        SDKLocalData.getInstance().setFunctionList(GsonUtil.toJsonString(functions));
        host.connectTo(watch);

        MultiHealthData health = new MultiHealthData();
        health.setType(MultiHealthData.MultiHealthType.EXERCISE);
        health.setCount(1);
        host.module.syncMultiHealthData(health);
        assertArrayEquals(bytes(0xAA, 0x85, 3, 0, 4, 1, 0, 0x8D, 0x51), PageHost.frame(watch, 0));
        // The record is 57 bytes: 32 of sport data, the five-byte GPS header and the 20-byte
        // segment. Its length goes into the item header that precedes it.
        byte[] record = join(sportRecord(), bytes(23, 0, 5, 1, 0), gps()); // GPS: length, every 5 s, 1 segment
        List<byte[]> packets = WatchPackets.v2(5, join(bytes(4, 1, 0, record.length), record));
        // All packets but the last are sent without waiting, because JS is posted only after the
        // last one.
        packets.subList(0, packets.size() - 1).forEach(watch::send);
        ZySdkModule.CommonResult result = host.answer(watch, packets.get(packets.size() - 1));
        SportData sport = (SportData) ((List<?>) result.data).get(0);
        assertEquals(1007, result.type);
        assertSport(sport);
        List<SportData.SportGps> track = sport.getGpsList().get(0);
        // Coordinates are in millionths of a degree, so 22543210 gives 22.54321, and bit 31 makes
        // the longitude -73.98513. The first offset pair is left zero, so point 0 is the base
        // point. The second pair takes 10 off the latitude (0x8000 marks it negative) and adds 20
        // to the longitude's magnitude, giving 22.5432 and -73.98515. Point 1's time is 60 s after
        // the start plus the 5 s interval.
        assertEquals(List.of(22.54321, -73.98513, 22.5432, -73.98515, sport.getStartDate() / 1000 + 65), List.of(track.get(0).latitude,
                track.get(0).longitude, track.get(1).latitude, track.get(1).longitude, track.get(1).startTimeStamp));

        MultiMeasureData measure = new MultiMeasureData();
        measure.setData(MeasureParamsEnum.TYPE_BP);
        measure.setType(MultiMeasureData.MultiMeasureType.ALL_DAY);
        measure.setCount(1);
        measure.setDays(new int[]{2});
        host.module.syncMultiMeasureData(measure);
        // The request frame carries day 2, the value set by setDays.
        assertArrayEquals(bytes(0xAA, 0x86, 4, 0, 3, 1, 1, 2, 0x49, 0x95), PageHost.frame(watch, 1));
        result = host.answer(watch, WatchPackets.v2(6, 3, 1, 1, 0, 2, 8, 0, 8, 30, 120, 80, 12, 0, 0, 0));
        MeasureBpParser.MeasureResult bp = (MeasureBpParser.MeasureResult) ((List<?>) result.data).get(0);
        MeasureBpParser.MeasureData at = bp.data.get(0);
        assertEquals(List.of(1011, 2, 1, 8, 30, 120, 80), List.of(result.type, bp.day, bp.data.size(), at.hour, at.minute, at.sbp, at.dbp));

        host.module.syncParam(MultiParamEnum.SMART_CLOCK);
        assertArrayEquals(bytes(0xAA, 0x84, 3, 0, 1, 5, 0, 0x19, 0x33), PageHost.frame(watch, 2));
        // The flags byte 0b10000011 decodes to on, repeats[0] and repeats[6] true, and repeats[1]
        // false.
        result = host.answer(watch, WatchPackets.v2(4, 0, 5, 0, 6, 0, 1, 4, 1, 0b10000011, 7, 30));
        SmartClock clock = (SmartClock) ((List<?>) result.data).get(0);
        assertEquals(List.of(1002, 1, 7, 30, true, true, false, true), List.of(result.type, clock.getId(), clock.getHour(),
                clock.getMinute(), clock.isOpen(), clock.getRepeats()[0], clock.getRepeats()[1], clock.getRepeats()[6]));

        host.module.syncSportDataToDevice(2, 1800, 150, 15000);
        // Each value is sent low byte first in four bytes. 1800 is 0x0708, sent as 0x08 0x07 0 0;
        // 150 is sent as 150 0 0 0; 15000 is 0x3A98, sent as 0x98 0x3A 0 0. The header, one type
        // byte and twelve value bytes make the length 17.
        assertArrayEquals(bytes(1, 0x3B, 17, 0, 2, 0x08, 0x07, 0, 0, 150, 0, 0, 0, 0x98, 0x3A, 0, 0), PageHost.frame(watch, 3));
        // For both setters the watch's status byte passes straight through as the JS result: 1
        // here, and 0 for the report flag below.
        assertEquals(List.of(164, 1), status(host.answer(watch, bytes(1, 0xBB, 5, 0, 1))));
        host.module.setReportFlag(true);
        assertArrayEquals(bytes(1, 0x2B, 5, 0, 1), PageHost.frame(watch, 4));
        assertEquals(List.of(136, 0), status(host.answer(watch, bytes(1, 0xAB, 5, 0, 0))));
    }

    /** The watch sends its packets; the queued command goes out only after the last, and at once. */
    private static Object finish(PageHost host, WatchStandIn watch, List<byte[]> packets, int type, byte[] next) {
        int sent = watch.received.size();
        packets.subList(0, packets.size() - 1).forEach(watch::send);
        // Nothing new may reach the watch while answer packets are still due, so the test gives
        // the SDK time to send early and then checks the frame count is unchanged.
        PageHost.idle(100);
        assertEquals(sent, watch.received.size());
        long start = SystemClock.uptimeMillis();
        ZySdkModule.CommonResult result = host.answer(watch, packets.get(packets.size() - 1));
        assertEquals(List.of(type, 1), status(result));
        assertArrayEquals(next, PageHost.frame(watch, sent));
        // The queued request must follow the last packet well inside 4 s, which shows the answer
        // released it rather than a no-answer timeout.
        assertTrue("waited for the no-answer timeout", SystemClock.uptimeMillis() - start < 4000);
        return result.data;
    }

    /**
     * This is shared with ExerciseMeasureTest and returns the JS type and result as one list, so a
     * failed compare shows both.
     */
    static List<Integer> status(ZySdkModule.CommonResult result) {
        return List.of(result.type, result.result);
    }

    /** 2024-05-17 07:30:15 to 08:10:45, cycling, HR 128, 2430 s, 4321 steps, 250 kcal, 6800 m. */
    static byte[] sportRecord() {
        // The record is 32 bytes. The year 2024 takes two bytes at 0 and at 16. Bytes 2-7 hold the
        // start month, day, a zero byte, hour, minute and second, then come type 2 and HR 128. The
        // end time is at 18-23. The duration is at 10 in two bytes, and steps, calories and
        // distance are at 12, 24 and 28 in four bytes each.
        byte[] r = put(put(new byte[32], 0, 2024, 2), 16, 2024, 2);
        System.arraycopy(bytes(5, 17, 0, 7, 30, 15, 2, 128), 0, r, 2, 8);
        System.arraycopy(bytes(5, 17, 0, 8, 10, 45), 0, r, 18, 6);
        return put(put(put(put(r, 10, 2430, 2), 12, 4321, 4), 24, 250, 4), 28, 6800, 4);
    }

    private static void assertSport(SportData sport) {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MAY, 17, 7, 30, 15);
        // Only whole seconds are compared, because Calendar.getInstance keeps the current
        // milliseconds after set.
        assertEquals(start.getTimeInMillis() / 1000, sport.getStartDate() / 1000);
        assertEquals(List.of(2, 128, 2430, 4321, 250, 6800), List.of(sport.getSportType(), sport.getSportHR(),
                sport.getSportTime(), sport.getSportStep(), sport.getSportCalories(), sport.getSportDistance()));
    }

    /** One GPS segment 60 s after the start: a base point (sign bit for south/west) and two offsets. */
    private static byte[] gps() {
        // The base point is laid out as a time offset of 60 at byte 0, latitude at 2, and
        // longitude with bit 31 set at 6. The point count 2 sits at 10, and the offset pairs start
        // at 12.
        byte[] g = put(put(put(new byte[20], 0, 60, 2), 2, 22543210, 4), 6, (1L << 31) + 73985130, 4);
        return put(put(put(g, 10, 2, 2), 16, 0x8000 + 10, 2), 18, 20, 2);
    }
}
