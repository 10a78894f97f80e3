/*
 * Checks how ZySdkModule encodes world clocks, business cards, an SOS contact, quick replies, a
 * qibla location, a device-control command and a UUID, and how the watch's answers reach JS. It
 * builds each bean, then hands LedVibrationTest.run a table of calls, expected frames, canned
 * answers and expected results. Most frames begin AA and end in a CRC16, and a 00 status in their
 * answers comes to JS as result 1. The UUID row uses a class-01 frame, whose status 01 comes
 * through as 1.
 */
package com.veldetra.sdk;

import com.veldetra.sdk.bean.BusinessCardInfo;
import com.veldetra.sdk.bean.MultiDeviceController;
import com.veldetra.sdk.bean.QiblaLocation;
import com.veldetra.sdk.bean.QuickReplyData;
import com.veldetra.sdk.bean.QuickSmsReply;
import com.veldetra.sdk.bean.SosContact;
import com.veldetra.sdk.bean.WorldClock;
import com.veldetra.sdk.bean.constans.DeviceControllerEnum;
import com.veldetra.sdk.data.sp.SDKLocalData;
import com.veldetra.stubs.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J15: world clock, business cards, SOS contact, quick replies, qibla location, device control, UUID. */
@RunWith(RobolectricTestRunner.class)
public class WatchDataTest {

    @Test
    public void watchDataReachesTheWatchAndTheAnswersReachJs() {
        WatchStandIn watch = new WatchStandIn("VW-Watch", "C0:11:22:33:44:55", -58);
        PageHost host = new PageHost().start().connectTo(watch);
        // The AA-class frames that the rows below expect depend on this stored function list
        // marking new-protocol support. SDKLocalData.getInstance() is shared state, not an object
        // owned by this test.
        SDKLocalData.getInstance().setFunctionList("{\"isSupportNewProtocol\":true}");
        ZySdkModule m = host.module;
        // The city's timeZone of 8 appears in the setWorldClock frame as 08, and its five-byte
        // name follows a length byte of 05.
        WorldClock.CityInfo paris = new WorldClock.CityInfo();
        paris.id = 1;
        paris.timeZone = 8;
        paris.name = "Paris";
        WorldClock clock = new WorldClock();
        clock.setCityInfoList(List.of(paris));
        // The name "Al" and the URL "x.io/al" go out length-prefixed, as 02 and 07 00; the URL's
        // length takes two bytes, low byte first.
        BusinessCardInfo card = new BusinessCardInfo();
        card.setId(1);
        card.setName("Al");
        card.setUrl("x.io/al");
        SosContact sos = new SosContact();
        sos.setContactName("Mum");
        sos.setContactPhoneNumber("110");
        QuickReplyData.QuickReplyMsg ok = new QuickReplyData.QuickReplyMsg();
        ok.setId(1);
        ok.setContent("ok");
        QuickReplyData replies = new QuickReplyData();
        replies.setType(1);
        replies.setQuickReplyMsgList(List.of(ok));
        QuickSmsReply smsReply = new QuickSmsReply();
        smsReply.setType(1);
        smsReply.setContent("hi");
        smsReply.setPhone("123");
        QiblaLocation place = new QiblaLocation();
        // Latitude and longitude go out as four bytes each, and direction 90 goes out as 5A 00.
        // The year 2024 is E8 07, low byte first, and month through second appear as 05 to 09 at
        // the end.
        place.setLatitude(-12.5);
        place.setLongitude(45.25);
        place.setDirection(90);
        place.setSpeed(2);
        place.setYear(2024);
        place.setMonth(5);
        place.setDay(6);
        place.setHour(7);
        place.setMinute(8);
        place.setSeconds(9);
        MultiDeviceController control = new MultiDeviceController();
        control.setControllerId(DeviceControllerEnum.FACTORY_AND_SHUTDOWN);

        // The expected JSON in the getter rows comes from the watch's canned answers, not from the
        // beans above. For example, the world clock read back has id 0 and timeZone -5, and the
        // SMS quick replies hold "yes" with id 2.
        LedVibrationTest.run(host, watch, new Object[][]{
                // JS call, frame the watch gets, the watch's answer, type, result, data in JSON
                {(Runnable) m::getWorldClock, "AA840300012A00C125",
                        "AA040F00002A000A00 01 01 0580 05 5061726973 54B2", 1030, 1,
                        "[{\"cityCount\":1,\"cityInfoList\":[{\"id\":0,\"name\":\"Paris\",\"timeZone\":-5}]}]"},
                {(Runnable) () -> m.setBusinessCards(List.of(card)),
                        "AA83 1300 01 2400 0E00 01 01 02 416C 0700 782E696F2F616C DF19",
                        "AA030400012400003AD4", 1023, 1, null},
                {(Runnable) m::getBusinessCards, "AA840300012400CE06",
                        "AA04 1300 00 2400 0E00 01 01 02 416C 0700 782E696F2F616C 7C6C", 1022, 1,
                        "[[{\"id\":1,\"name\":\"Al\",\"url\":\"x.io/al\"}]]"},
                // The watch refuses the contact: a status other than 0 comes to JS as 0.
                {(Runnable) () -> m.setSosContact(sos), "AA83 0B00 01 1A00 0800 03 4D756D 03 313130 4204",
                        "AA030400011A0001BF1A", 1008, 0, null},
                {(Runnable) m::getSosContact, "AA840300011A005420", "AA04 0D00 00 1A00 0800 03 4D756D 03 313130 A4F7", 1032, 1,
                        "[{\"contactName\":\"Mum\",\"contactPhoneNumber\":\"110\"}]"},
                {(Runnable) () -> m.setQuickReplyData(replies), "AA83 0B00 01 2800 0500 01 01 01 02 6F6B 3621",
                        "AA030400012800005BA1", 1028, 1, null},
                {(Runnable) m::getQuickReplySmsData, "AA8403000127009D53",
                        "AA040C00002700070000 01 02 03 796573 DEAC", 1025, 1,
                        "[{\"quickReplyMsgList\":[{\"content\":\"yes\",\"id\":2}],\"type\":0}]"},
                {(Runnable) m::getQuickReplyPhoneData, "AA840300012800A343",
                        "AA040B00002800060001 01 01 02 6F6B 7216", 1026, 1,
                        "[{\"quickReplyMsgList\":[{\"content\":\"ok\",\"id\":1}],\"type\":1}]"},
                {(Runnable) () -> m.setQuickSmsReplyData(smsReply), "AA83 0E00 01 2900 0A00 01 0200 6869 03 313233 ABD7",
                        "AA030400012900006B96", 1029, 1, null},
                {(Runnable) () -> m.setUUID("00112233-4455-6677-8899-aabbccddeeff"),
                        "01391400 00112233445566778899AABBCCDDEEFF", "01B9050001", 162, 1, null},
                // No result type is given for these, so only the frames are checked.
                {(Runnable) () -> m.setWorldClock(clock),
                        "AA83 0F00 01 2A00 0B00 01 0800 01 08 05 5061726973 1D90", null, 0, 0, null},
                {(Runnable) () -> m.setQiblaLocation(place),
                        "AA8B 1800 01 01 1400 20BCBE80 D075B202 5A00 C800 E807 00 0506070809 FA12", null, 0, 0, null},
                {(Runnable) () -> m.controllerDevice(control), "AA8701000E2D27", null, 0, 0, null},
        });
    }
}
