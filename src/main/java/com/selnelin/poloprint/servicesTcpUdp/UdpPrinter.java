/*
 * Holds the latest known state of one printer (temperatures, version text, print progress and
 * status) and turns raw status bytes and key:value text lines into that state. Each setter updates
 * its part, notifies the matching part listener if one is set, and then notifies the whole-printer
 * listener, so a listener registered for both sees the part first. Extract is the shared parser:
 * it finds a key that begins a space-separated word and returns the word that follows it.
 * Listeners are plain public fields and are called synchronously on the thread that calls the
 * setter.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import android.os.Parcel;
import android.os.Parcelable;

public class UdpPrinter implements Parcelable {

    /**
     * Part objects are created once and updated in place, so a reference handed to a listener
     * keeps changing with later updates.
     */
    private Temperature temperature = new Temperature();
    private Version version = new Version();
    private PrintDetail printDetail = new PrintDetail();
    /**
     * Stays Unkown until the first status byte arrives.
     */
    private UdpPrinterStatus udpPrinterStatus =  UdpPrinterStatus.Unkown;

    /**
     * Optional listeners; each may stay null, and every setter checks before calling.
     */
    public UdpPrinterStatusChanged udpPrinterStatusChanged;
    public TemperatureChanged temperatureChanged;
    public PrintDetailChanged printDetailChanged;
    public VersionChanged versionChanged;
    public UdpPrinterChanged udpPrinterChanged;

    public enum UdpPrinterStatus{
        NotConnected,
        Idle,
        Printing,
        Pause,
        Cancel,
        PrintFinished,
        Unkown
    }

    public interface UdpPrinterStatusChanged{
        void OnChanged(UdpPrinterStatus status);
    }

    public interface TemperatureChanged{
        void OnChanged(Temperature temperature);
    }

    public interface VersionChanged{
        void OnChanged(Version version);
    }

    public interface PrintDetailChanged{
        void OnChanged(PrintDetail printDetail);
    }

    public interface UdpPrinterChanged{
        void OnChanged(UdpPrinter udpPrinter);
    }

    public UdpPrinter() {
    }

    public UdpPrinterStatus UdpPrinterStatus(){
        return udpPrinterStatus;
    }

    public Temperature Temperature(){
        return temperature;
    }

    public Version Version() {
        return version;
    }

    public PrintDetail PrintDetail() {
        return printDetail;
    }

    /**
     * Maps one status byte to a state. Any byte outside 0x30 to 0x35 gives Unkown, so an
     * unexpected byte still replaces the old status and notifies listeners.
     */
    public void setPrinterStatus(byte info){
        switch (info){
            case 0x30:
                udpPrinterStatus=UdpPrinterStatus.Idle;
                break;
            case 0x31:
                udpPrinterStatus=UdpPrinterStatus.Printing;
                break;
            case 0x32:
                udpPrinterStatus=UdpPrinterStatus.Pause;
                break;
            case 0x33:
                udpPrinterStatus=UdpPrinterStatus.Cancel;
                break;
            case 0x34:
                udpPrinterStatus=UdpPrinterStatus.PrintFinished;
                break;
            case 0x35:
                udpPrinterStatus=UdpPrinterStatus.NotConnected;
                break;
            default:
                udpPrinterStatus=UdpPrinterStatus.Unkown;
                break;
        }
        if(udpPrinterStatusChanged!=null)
            udpPrinterStatusChanged.OnChanged(udpPrinterStatus);
        if(udpPrinterChanged!=null)
            udpPrinterChanged.OnChanged(this);
    }

    //String s = "Count X:696.00 Y:0.00 Z:0.00 T0:233.6 C:52.4 T1:0.0 B:40.4 Cnt: 0 Rx:0 Tx:0 @:0 B@:0";
    public void setTemperature(byte[] info){
        // Decodes with the platform default charset. T0, T1, C and B are each looked up on their
        // own: a missing key, or a value that fails to parse, leaves that field at its previous
        // value. Listeners fire even when nothing changed. With the sample line, T0 gives 233.6, C
        // gives 52.4 and B gives 40.4.
        String val = new String(info);
        String result = Extract(val, "T0:");
        // The if governs the whole try statement below, so a null result skips parsing.
        if(result!=null)
        try
        {
            temperature.Tool0 = Float.parseFloat(result);
        }
        catch (Exception e) {
        }
        result = Extract(val, "T1:");
        if(result!=null)
        try
        {
            temperature.Tool1 = Float.parseFloat(result);
        }
        catch (Exception e) {
        }
        result = Extract(val, "C:");
        if(result!=null)
        try
        {
            temperature.Cavity = Float.parseFloat(result);
        }
        catch (Exception e) {
        }
        result = Extract(val, "B:");
        if(result!=null)
        try
        {
            temperature.Bed = Float.parseFloat(result);
        }
        catch (Exception e) {
        }

        if(temperatureChanged!=null)
            temperatureChanged.OnChanged(temperature);
        if(udpPrinterChanged!=null)
            udpPrinterChanged.OnChanged(this);
    };

    //String s = "F:cube.gco P:42 PT:00:08:24 LT:00:11:36";
    public void setPrintDetail(byte[] info){
        // FileName, PrintedTime and LeftTime are stored as raw text, and only P is parsed. A
        // non-integer P leaves Percent unchanged. Values may contain colons because only spaces
        // end them: with the sample line, P gives 42 and LT gives 00:11:36.
        String val = new String(info);
        // As with temperatures, a missing key leaves the previous value in place.
        String result = Extract(val, "F:");
        if(result!=null)
            printDetail.FileName = result;
        result = Extract(val, "P:");
        if(result!=null)
        try
        {
            printDetail.Percent = Integer.parseInt(result);
        }
        catch (Exception e) {
        }
        result = Extract(val, "PT:");
        if(result!=null)
            printDetail.PrintedTime = result;
        result = Extract(val, "LT:");
        if(result!=null)
            printDetail.LeftTime = result;
        if(printDetailChanged!=null)
            printDetailChanged.OnChanged(printDetail);
        if(udpPrinterChanged!=null)
            udpPrinterChanged.OnChanged(this);
    }

    // Returns the space-delimited value following a key that starts a word, or null if the key is absent
    public static String Extract(String baseString, String name) {
        // i serves as both the search start and the match index. The do-while repeats the search
        // while a match sits mid-word, that is, while the character before it is not a space.
        int i = 0;
        do
        {
            // After a rejected match the next search starts one past it; on the first pass i is 0,
            // so the search starts at the beginning. Example: key T: in LT:00:11:36 matches at 1,
            // after L, so the search resumes at 2, finds nothing and returns null.
            if (i != 0)
            {
                i++;
            }
            i = baseString.indexOf(name, i);
            if (i < 0)
            {
                return null;
            }
        } while (i > 0 && !baseString.substring(i - 1, i).equals(" "));

        // Spaces between the key and its value are skipped, so "P: 42" also gives 42. If the key
        // ends the string, the result is empty.
        int pos = i + name.length();
        while (pos < baseString.length() && baseString.substring(pos, pos + 1).equals(" "))
        {
            pos++;
        }
        i = pos;
        // The value runs to the next space or to the end of the string.
        while (i < baseString.length() && !baseString.substring(i, i + 1).equals(" "))
        {
            i++;
        }
        return baseString.substring(pos,i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Unparcelling reads nothing from the parcel and returns an instance with default state and no
     * listeners.
     */
    public static final Creator<UdpPrinter> CREATOR = new Creator<UdpPrinter>() {
        @Override
        public UdpPrinter[] newArray(int size) {
            return new UdpPrinter[size];
        }

        @Override
        public UdpPrinter createFromParcel(Parcel source) {
            return new UdpPrinter();
        }
    };

    /**
     * These are inner, non-static classes, so each instance belongs to an enclosing UdpPrinter.
     * Their fields stay at 0 or null until a matching key arrives.
     */
    public class PrintDetail {
        //Print Detail
        public int Percent;
        public String PrintedTime;
        public String LeftTime;
        public String FileName;
    }

    public class Temperature{
        //Temperature
        public float Tool0;
        public float Tool1;
        public float Cavity;
        public float Bed;
    }

    /**
     * No method in this class assigns these fields, so they stay null unless set from outside.
     */
    public class Version {
        //Version
        public String Name ;
        public String IP ;
        public String FirmwareVersion ;
        public String ControlerVersion ;
        public String WifiVersion ;
        public String WifiFirmwareVersion ;
    }
}
