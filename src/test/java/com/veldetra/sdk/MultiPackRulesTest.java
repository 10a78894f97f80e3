/*
 * Pushes hand-built watch packets straight into EventParseHandler and checks what reaches JS. It
 * covers reassembly of v1 and v2 multi-packet transfers and the corrupt transfers they drop,
 * branches of the single-packet parsers, a parser that posts its own result, and the bytes of
 * multi-package query frames. Packets are built with the WatchPackets helpers and HealthSyncTest's
 * sport record. results() returns the CommonResults the host gained while the packets were
 * handled, and each test starts with a new host and both reassembly parsers reset.
 */
package com.veldetra.sdk;

import static com.veldetra.sdk.WatchPackets.*;
import static org.junit.Assert.*;

import com.veldetra.sdk.bean.*;
import com.veldetra.sdk.bean.constans.*;
import com.veldetra.sdk.protocol.parser.EventParseHandler;
import com.veldetra.sdk.protocol.wrapper.MultiPackageQueryCmdWrapper;
import com.veldetra.sdk.util.MultiPackParseUtil;
import com.veldetra.sdk.util.parser.base.NewBaseMultiPackParser;
import com.veldetra.sdk.util.parser.version.v2.LaserTreatmentParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rules of the multi-packet data: reassembly, its checks, the parsers' branches, the headers. */
@RunWith(RobolectricTestRunner.class)
public class MultiPackRulesTest {

    private PageHost host;

    @Before
    public void start() {
        host = new PageHost().start();
        // Both parsers are shared through getInstance, so resetting them here starts each test
        // with no transfer in progress.
        MultiPackParseUtil.getInstance().resetParam();
        NewBaseMultiPackParser.getInstance().resetParam();
    }

    @Test
    public void v1DropsATransferWithARepeatedPacketAShortLastOneOrANegativeLengthThenParsesTheNext() {
        List<byte[]> sport = WatchPackets.v1(0x82, 4, HealthSyncTest.sportRecord());
        // The same packet without its final byte, used as a last packet that is too short.
        byte[] shortLast = Arrays.copyOf(sport.get(2), sport.get(2).length - 1);
        byte[] negative = sport.get(0).clone();
        negative[5] = (byte) 0x80; // the length's top byte
        assertEquals(0, results(negative).size());
        // A duplicated packet in the middle spoils the whole transfer: none of its four packets
        // yields a result.
        assertEquals(0, results(sport.get(0), sport.get(1), sport.get(1), sport.get(2)).size());
        assertEquals(0, results(sport.get(0), sport.get(1), shortLast).size());
        // The intact packets, sent after the three rejected transfers, parse as one record with
        // the expected 4321 steps, so no rejected transfer left state behind.
        List<ZySdkModule.CommonResult> parsed = results(sport.toArray(new byte[0][]));
        assertEquals(List.of(204, 1), HealthSyncTest.status(parsed.get(0)));
        assertEquals(4321, ((SportData) parsed.get(0).data).getSportStep());
    }

    @Test
    public void v2DropsATransferWithABadCrcOrAWrongTotalLengthThenParsesTheNextEvenAnEmptyOne() {
        byte[] record = HealthSyncTest.sportRecord();
        List<byte[]> packets = WatchPackets.v2(5, join(bytes(4, 1, 0, record.length), record));
        byte[] badCrc = packets.get(0).clone();
        // Flipping the lowest bit of one byte in the first packet breaks its CRC, and even with
        // the intact second packet nothing reaches JS.
        badCrc[10] ^= 1;
        assertEquals(0, results(badCrc, packets.get(1)).size());
        // Each packet loses its last two bytes, gets 0x8000 + 35 written into the two bytes at
        // offset 2, and gets a new CRC, so every packet passes its CRC check but the transfer's
        // total length is wrong.
        byte[][] wrongLength = packets.stream().map(p -> crc(put(Arrays.copyOf(p, p.length - 2), 2, 0x8000 + 35, 2)))
                .toArray(byte[][]::new);
        assertEquals(0, results(wrongLength).size());
        // The intact packets still parse after both rejected transfers, as type 1007 with a list
        // of SportData.
        List<ZySdkModule.CommonResult> parsed = results(packets.toArray(new byte[0][]));
        assertEquals(1007, parsed.get(0).type);
        assertEquals(6800, ((SportData) ((List<?>) parsed.get(0).data).get(0)).getSportDistance());
        // A transfer of step data with no records gives an empty list.
        ZySdkModule.CommonResult none = results(WatchPackets.v2(5, bytes(1, 0)).get(0)).get(0);
        assertEquals(List.of(1006, 1, List.of()), List.of(none.type, none.result, none.data));
    }

    @Test
    public void v2SinglePacketBranches() {
        // A query answered with no data gives an empty list.
        ZySdkModule.CommonResult empty = results(WatchPackets.v2(4, 0, 0x1B, 0, 0, 0)).get(0);
        assertEquals(List.of(1018, 1, List.of()), List.of(empty.type, empty.result, empty.data));
        // The long length form: 0xFF, then the record's length in 4 bytes.
        byte[] body = join(bytes(1, 1, 4, 0xFF, 108, 0, 0, 0), put(new byte[108], 96, 9876, 4));
        // The frame is built by hand: a 0xAA header whose two bytes at offset 2 hold the body
        // length, then the body, then crc. The record expects day 4 and the 9876 put at offset 96
        // of its 108 bytes.
        ZySdkModule.CommonResult step = results(crc(join(put(bytes(0xAA, 5, 0, 0), 2, body.length, 2), body))).get(0);
        StepData day = (StepData) ((List<?>) step.data).get(0);
        assertEquals(List.of(1006, 4, 9876), List.of(step.type, day.getDay(), day.getStep()));
        // An unknown measured item is dropped.
        assertEquals(0, results(WatchPackets.v2(6, 9, 0, 1, 0, 0, 3, 0, 1, 2, 3)).size());
    }

    @Test
    public void aParserThatPushesPostsWhatItParsed() {
        // Counting values first means get(before) is the first value posted after this point;
        // idle(20) gives the post time to arrive.
        int before = host.common.values.size();
        new LaserTreatmentParser(true).autoParse(bytes(2, 1, 0, 0));
        PageHost.idle(20);
        ZySdkModule.CommonResult pushed = (ZySdkModule.CommonResult) host.common.values.get(before);
        assertEquals(201, pushed.type);
        assertTrue(((LaserTreatmentSetting) pushed.data).isEnable());
    }

    @Test
    public void multiPackageFramesCountTheirBodyAndEndWithItsCrc() {
        MultiHealthData days = new MultiHealthData(); // the days given
        days.setType(MultiHealthData.MultiHealthType.HR);
        days.setCount(2);
        days.setDays(new int[]{2, 5});
        // The length 4 counts the bytes 2, 2, 2, 5 between the length field and the two CRC bytes.
        assertArrayEquals(bytes(0xAA, 0x85, 4, 0, 2, 2, 2, 5, 0x9B, 0x47), MultiPackageQueryCmdWrapper.syncHealthData(days).getData());
        // An empty days array counts as none: the indices 0..count-1 follow, and the length counts them.
        days.setCount(3);
        days.setDays(new int[0]);
        assertArrayEquals(bytes(0xAA, 0x85, 5, 0, 2, 3, 0, 1, 2, 0x10, 0xEF), MultiPackageQueryCmdWrapper.syncHealthData(days).getData());
        MultiMeasureData measure = new MultiMeasureData();
        measure.setData(MeasureParamsEnum.TYPE_BP);
        measure.setType(MultiMeasureData.MultiMeasureType.ALL_DAY);
        measure.setCount(2);
        measure.setDays(new int[0]);
        // The same rule holds for the measure query: count 2 with no days sends indices 0 and 1,
        // and the length 5 counts 3, 1, 2, 0, 1.
        assertArrayEquals(bytes(0xAA, 0x86, 5, 0, 3, 1, 2, 0, 1, 0x6E, 0x0D), MultiPackageQueryCmdWrapper.syncMeasure(measure).getData());
    }

    /** What reaches JS while the watch's packets go through the SDK's event parsers. */
    private List<ZySdkModule.CommonResult> results(byte[]... packets) {
        // Values are counted before the packets go in, so the sublist taken after idle(20) holds
        // only what these packets produced; each value is cast to CommonResult.
        int before = host.common.values.size();
        for (byte[] packet : packets) {
            EventParseHandler.handleEventBytes(packet);
        }
        PageHost.idle(20);
        return host.common.values.subList(before, host.common.values.size()).stream()
                .map(v -> (ZySdkModule.CommonResult) v).collect(java.util.stream.Collectors.toList());
    }
}
