/*
 * Builds a command frame to send to the printer: a command byte followed by optional data, given
 * as bytes or as ASCII text. getBuffer wraps it as start byte, length byte, command and data, a
 * CRC8 of command and data, then a newline end byte. Packet's receiver parses this same layout,
 * state by state.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import java.nio.charset.Charset;

public class PayloadStruct
{
    private static byte HostStartCode = (byte)0xEB;
    private static byte HostEndCode='\n';

    private byte[] buffer;
    private byte crc;
    private int Length;
    private byte Command;
    private String GCode;
    /**
     * The four extra bytes are the start, length, CRC and end bytes; for a command with two data
     * bytes, Length is 3 and the frame is 7 bytes.
     */
    public int getAllByteLength()
    {
        return Length + 4;
    }

    public  byte getCommand(){return Command;};
    /**
     * Only the String constructors set GCode; it stays null otherwise.
     */
    public String getGCode(){return GCode;};

    public PayloadStruct(byte cmd, byte[] data)
    {
        Length = data.length + 1;
        Command = cmd;
        buffer = new byte[Length];
        buffer[0] = cmd;
        for (int i = 1; i < Length; i++)
        {
            buffer[i] = data[i - 1];
        }
    }
    public PayloadStruct(char cmd, byte[] data)
    {
        Length = data.length + 1;
        Command = (byte)cmd;
        buffer = new byte[Length];
        buffer[0] = (byte)cmd;
        for (int i = 1; i < Length; i++)
        {
            buffer[i] = data[i - 1];
        }
    }
    public PayloadStruct(byte cmd)
    {
        Length = 1;
        Command = cmd;
        buffer = new byte[Length];
        buffer[0] = cmd;
    }
    public PayloadStruct(char cmd)
    {
        Length = 1;
        Command = (byte)cmd;
        buffer = new byte[Length];
        buffer[0] = (byte)cmd;
    }
    public PayloadStruct(byte cmd, String data)
    {
        Command = cmd;
        GCode = data;
        // Characters outside ASCII become '?' when encoded, so the command carries one byte per
        // encoded character.
        byte[] byteArray = data.getBytes(Charset.forName("US-ASCII"));
        Length = byteArray.length + 1;
        buffer = new byte[Length];
        buffer[0] = cmd;
        for (int i = 1; i < Length; i++)
        {
            buffer[i] = byteArray[i - 1];
        }
    }
    public PayloadStruct(char cmd, String data)
    {
        Command = (byte)cmd;
        GCode = data;
        byte[] byteArray = data.getBytes(Charset.forName("US-ASCII"));
        Length = byteArray.length + 1;
        buffer = new byte[Length];
        buffer[0] = (byte)cmd;
        for (int i = 1; i < Length; i++)
        {
            buffer[i] = byteArray[i - 1];
        }
    }

    public byte[] getBuffer()
    {
        byte[] tmpBuffer = new byte[getAllByteLength()];
        // The CRC covers only the command and data, not the start or length bytes, which is how
        // Packet checks it on receipt.
        crc = CRC8.CRC(buffer);
        tmpBuffer[0] = HostStartCode;
        // Length is stored as a single byte and counts the command byte plus the data.
        tmpBuffer[1] = (byte)Length;
        for(int i=0;i<Length;i++)
        {
            tmpBuffer[i+2]=buffer[i];
        }
        tmpBuffer[Length+2] = crc;
        tmpBuffer[Length+3] = HostEndCode;

        return tmpBuffer;
    }
}
