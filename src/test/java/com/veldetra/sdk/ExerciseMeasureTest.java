/*
 * Drives exercise, measure, device-mode, blood-sugar and laser calls through a table. Each row's
 * call must put one exact frame on the wire, and the watch's answer must reach JS with the listed
 * type and status. The results JS receives are gathered in order, skipping the one row that posts
 * nothing. Decoded fields are then checked against what was sent. The test ends with a two-packet
 * measure answer, and with an exercise-mode answer that carries only the state, read while the
 * stored function list is empty.
 */
package com.veldetra.sdk;

import static com.veldetra.sdk.WatchPackets.*;
import static org.junit.Assert.*;

import com.veldetra.sdk.bean.*;
import com.veldetra.sdk.bean.constans.*;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.sdk.util.parser.version.v2.MeasureParamsParser;
import com.veldetra.sdk.util.parser.version.v2.MeasureSingleParser;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J13: exercise mode, sport status, single measure, device mode, measure params, blood sugar, laser. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMeasureTest {

    @Test
    public void eachCallSendsItsFrameAndItsAnswerReachesJs() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        ZySdkModule m = host.module;
        // These are inputs for the setter rows, and their values reappear in the expected frames.
        // For example, HR interval 30 and end hour 22 show up in the setMeasureParamsInfo frame.
        SingleMeasure single = new SingleMeasure();
        single.setType(SingleMeasure.SingleMeasureType.BP);
        single.setOpen(true);
        DeviceMode mode = new DeviceMode();
        mode.setType(2);
        mode.setOpen(true);
        MeasureParamsSetInfo params = new MeasureParamsSetInfo(); // HR every 30 min until 22:00
        params.setType(MeasureParamsEnum.TYPE_HR);
        params.setInterval(30);
        params.setEndHour(22);
        MeasureParamsGetInfo query = new MeasureParamsGetInfo(); // today's single BO measurements
        query.setType(MeasureParamsEnum.TYPE_BO);
        query.setDay(1);
        BloodSugarCustomSetting sugar = new BloodSugarCustomSetting(); // up to 70 until 9:00
        sugar.setBloodDataLength(8);
        sugar.setEnable(true);
        sugar.setEndHour(9);
        sugar.setMaxValue(70);
        LaserTreatmentSetting laser = laser();
        // The new-protocol flag is stored before any row runs, so every row that sends a
        // class-0xAA frame runs with it in place.
        SDKLocalData.getInstance().setFunctionList("{\"isSupportNewProtocol\":true}");
        MultiMeasureData hr = new MultiMeasureData(); // single HR measurements of day 1
        hr.setData(MeasureParamsEnum.TYPE_HR);
        hr.setType(MultiMeasureData.MultiMeasureType.SINGLE);
        hr.setCount(1);
        hr.setDays(new int[]{1});
        // No days array is set here, yet the request frame sent later still lists two days.
        MultiMeasureData twoDays = new MultiMeasureData(); // all-day BO of days 0 and 1
        twoDays.setData(MeasureParamsEnum.TYPE_BO);
        twoDays.setType(MultiMeasureData.MultiMeasureType.ALL_DAY);
        twoDays.setCount(2);
        // call, frame to the watch, the watch's answer, the JS result (type and status; 0: none)
        Object[][] table = {
                {(Runnable) m::getExerciseMode, bytes(1, 0x1E, 4, 0), bytes(1, 0x9E, 7, 0, 1, 2, 1), 126, 1},
                {(Runnable) () -> m.setExerciseMode(new ExerciseMode(ExerciseTypeEnum.TYPE_CYCLING, ExerciseStateEnum.STATE_START, 600)),
                        bytes(1, 0x1F, 10, 0, 2, 1, 0x58, 2, 0, 0), bytes(1, 0x9F, 5, 0, 1), 128, 1},
                {(Runnable) m::getDeviceSportStatus, bytes(1, 0x20, 4, 0), bytes(1, 0xA0, 5, 0, 2), 155, 2},
                {(Runnable) () -> m.setSingleMeasure(single), bytes(1, 0x1D, 6, 0, 1, 1), bytes(1, 0x9D, 5, 0, 1), 127, 1},
                {(Runnable) () -> m.setDeviceMode(mode), bytes(1, 0x21, 6, 0, 2, 1), bytes(1, 0xA1, 5, 0, 0), 129, 0},
                {(Runnable) () -> m.setMeasureParamsInfo(params),
                        bytes(0xAA, 0x83, 13, 0, 1, 27, 0, 10, 0, 1, 0, 30, 0, 0, 0, 22, 0, 0xE1, 0xD3), setAnswer(27), 0, 0},
                {(Runnable) () -> m.queryMultiQueryParams(List.of(MultiQueryEnum.MEASURE_PARAMS_SETTING)),
                        bytes(0xAA, 0x84, 3, 0, 1, 0x1B, 0, 0x65, 0x13), WatchPackets.v2(4, 0, 0x1B, 0, 8, 0, 1, 1, 30, 0, 8, 0, 22, 0), 1018, 1},
                {(Runnable) () -> m.getMeasureParamsInfo(query), bytes(0xAA, 0x86, 4, 0, 2, 2, 1, 0, 0xEF, 0x9A),
                        WatchPackets.v2(6, 2, 0, 1, 0, 0, 6, 0, 9, 15, 98, 0, 0, 0), 1010, 1},
                {(Runnable) () -> m.setBloodSugarCustomSetting(List.of(sugar)),
                        bytes(0xAA, 0x83, 15, 0, 1, 34, 0, 10, 0, 1, 8, 0, 1, 0, 0, 9, 0, 70, 0, 0x95, 0x1D), setAnswer(34), 1017, 1},
                {(Runnable) () -> m.setLaserTreatment(laser), bytes(0xAA, 0x83, 13, 0, 1, 37, 0, 8, 0, 2, 1, 1, 20, 0, 30, 0, 0, 0x75, 0x97),
                        setAnswer(37), 1021, 1},
                {(Runnable) () -> m.queryMultiQueryParams(List.of(MultiQueryEnum.LASER_TREATMENT)), bytes(0xAA, 0x84, 3, 0, 1, 0x25, 0, 0xFF, 0x35),
                        WatchPackets.v2(4, 0, 0x25, 0, 8, 0, 2, 1, 1, 20, 0, 30, 0, 0), 1020, 1},
                {(Runnable) () -> m.syncMultiMeasureData(hr), bytes(0xAA, 0x86, 4, 0, 1, 2, 1, 1, 0x12, 0x11),
                        WatchPackets.v2(6, 1, 0, 1, 0, 1, 3, 0, 9, 15, 72), 1009, 1},
        };
        // Only rows with a JS type add to this list, so after the setMeasureParamsInfo row each
        // index is one less than its row. data.get(5) is row 6, data.get(9) is row 10 and
        // data.get(10) is row 11.
        List<Object> data = new ArrayList<>();
        // Rows run strictly in turn. The frame index equals the row index because every row sends
        // exactly one frame and gets its answer before the next call.
        for (int i = 0; i < table.length; i++) {
            ((Runnable) table[i][0]).run();
            // Frames use two length rules. A class-1 frame carries its total length:
            // setExerciseMode's frame is 10 bytes, with 600 s sent low byte first as 0x58 0x02. A
            // class-0xAA frame counts only the bytes between its four-byte header and its last
            // two: 13 in setMeasureParamsInfo's 19-byte frame.
            assertArrayEquals("frame " + i, (byte[]) table[i][1], PageHost.frame(watch, i));
            // Type 0 marks an answer the SDK posts nothing for, so that answer is only sent and is
            // not awaited as a JS result.
            if ((int) table[i][3] == 0) {
                watch.send((byte[]) table[i][2]);
                continue;
            }
            ZySdkModule.CommonResult result = host.answer(watch, (byte[]) table[i][2]);
            // The JS type and result are compared together, and the message names the failing row.
            assertEquals("answer " + i, List.of(table[i][3], table[i][4]), HealthSyncTest.status(result));
            data.add(result.data);
        }
        // Row 0's answer gives cycling and start, the same mode that row 1 then sets.
        ExerciseMode exercise = (ExerciseMode) data.get(0);
        assertEquals(List.of(ExerciseTypeEnum.TYPE_CYCLING, ExerciseStateEnum.STATE_START), List.of(exercise.getType(), exercise.getState()));
        // This is row 6's read-back of the params setting: HR, on, every 30 min from 8 to 22. The
        // hours come from the 8, 0 and 22, 0 in its answer.
        MeasureParamsSetInfo read = ((MeasureParamsParser.MeasureResult) ((List<?>) data.get(5)).get(0)).data.get(0);
        assertEquals(List.of(MeasureParamsEnum.TYPE_HR, true, 30, 8, 22), List.of(read.getType(), read.isEnable(),
                read.getInterval(), read.getStartHour(), read.getEndHour()));
        // Row 7 gives today's single BO record, at 9:15 with value 98.
        MeasureSingleParser.MeasureData bo = ((MeasureSingleParser.MeasureResult) ((List<?>) data.get(6)).get(0)).data.get(0);
        assertEquals(List.of(9, 15, 98), List.of(bo.hour, bo.minute, bo.value));
        // Row 10 reads back the laser setting that row 9 wrote, and the two are compared field by
        // field through toString.
        LaserTreatmentSetting back = (LaserTreatmentSetting) ((List<?>) data.get(9)).get(0);
        assertEquals(laser.toString(), back.toString());
        // Row 11 gives day 1 of single HR: one record at 9:15 with value 72.
        MeasureSingleParser.MeasureResult hrDay = (MeasureSingleParser.MeasureResult) ((List<?>) data.get(10)).get(0);
        assertEquals(List.of(1, 9, 15, 72), List.of(hrDay.day, hrDay.data.get(0).hour, hrDay.data.get(0).minute, hrDay.data.get(0).value));
        // Two days of BO, two records each, come in two packets.
        m.syncMultiMeasureData(twoDays);
        // The frame index here continues after the table's rows.
        assertArrayEquals(bytes(0xAA, 0x86, 5, 0, 2, 1, 2, 0, 1, 0x3F, 0xA7), PageHost.frame(watch, table.length));
        // WatchPackets.v2 splits the payload into two packets. Only the second is awaited as the
        // JS answer, because the result is posted once both days are in.
        List<byte[]> packets = WatchPackets.v2(6, bytes(2, 1, 2, 0, 0, 6, 0, 8, 0, 97, 8, 30, 96, 1, 6, 0, 9, 0, 98, 9, 30, 99));
        watch.send(packets.get(0));
        ZySdkModule.CommonResult days = host.answer(watch, packets.get(1));
        // Index 1 is day 1, and its second record is the one at 9:30 with value 99.
        MeasureSingleParser.MeasureResult day1 = (MeasureSingleParser.MeasureResult) ((List<?>) days.data).get(1);
        assertEquals(List.of(1010, 2, 1, 2, 30, 99), List.of(days.type, ((List<?>) days.data).size(), day1.day,
                day1.data.size(), day1.data.get(1).minute, day1.data.get(1).value));
        // A watch that answers with the state alone, before any function list is stored.
        SDKLocalData.getInstance().setFunctionList("");
        m.getExerciseMode();
        // With an empty function list, this six-byte answer holding only state 3 still decodes:
        // the type falls back to running and the state is pause.
        ExerciseMode paused = (ExerciseMode) host.answer(watch, bytes(1, 0x9E, 6, 0, 1, 3)).data;
        assertEquals(List.of(ExerciseTypeEnum.TYPE_RUN, ExerciseStateEnum.STATE_PAUSE), List.of(paused.getType(), paused.getState()));
    }

    /** The watch's answer to a class-0xAA setting: one parameter, its id, 0 for success. */
    private static byte[] setAnswer(int paramId) {
        return WatchPackets.v2(3, 1, paramId, 0, 0);
    }

    /** Back, 30 min, on; daily at 20:00 for 30 min. */
    private static LaserTreatmentSetting laser() {
        LaserTreatmentSetting laser = new LaserTreatmentSetting();
        laser.setType(LaserTreatmentEnum.BACK_30_MIN);
        laser.setEnable(true);
        LaserTreatmentSetting.TimeItem time = new LaserTreatmentSetting.TimeItem();
        time.hour = 20;
        time.treatmentTime = 30;
        laser.getTimeItemList().add(time);
        // The count is set by hand to match the one item added. Row 9's frame carries that item's
        // 20 and 30.
        laser.setTimeItemCount(1);
        return laser;
    }
}
