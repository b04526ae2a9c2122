package com.selnelin.poloprint.servicesTcpUdp;

import android.util.Log;

/**
 * Byte-at-a-time parser for one framed packet: start byte, length byte, payload, CRC8 of the
 * payload, then a newline.
 */
public class Packet
{
    public enum PS
    {
        Start, Len, Payload, CRC, End
    }

    public enum PERROR
    {
        OK, CRCMismatch, BufferOverflow,CmdUnspport,PacketError,PacketNoEnd
    }

    public final byte StartByte=(byte)0xEB;
    public final byte EndByte='\n';
    private final int MaxPacketPayload = 255;

    private int length = 0;
    private int expectedLength = 0;

    private byte crc = 0;

    /**
     * Callers poll State; after PS.End is reached the parsed payload stays readable until reset()
     * is called.
     */
    public PS State = PS.Start;
    /**
     * Error is never cleared by reset(), so it keeps the last failure until a caller overwrites
     * it.
     */
    public PERROR Error = PERROR.OK;

    private byte [] payload;
    /**
     * payload[0] is the command byte; the remaining bytes are its data.
     */
    public byte getCommand()
    {
        return payload[0];
    }
    public byte[] payload()
    {
        byte[] tempbuffer = new byte[length];
        for (int i = 0; i < length; i++)
            tempbuffer[i] = payload[i];
        return tempbuffer;
    }
    /**
     * Returns the payload without the command byte, so a 5-byte payload gives 4 data bytes.
     */
    public byte[] data()
    {
        byte[] tempbuffer = new byte[length - 1];
        for (int i = 0; i < length - 1; i++)
            tempbuffer[i] = payload[i + 1];
        return tempbuffer;
    }

    public Packet()
    {
        payload = new byte[MaxPacketPayload];
    }

    /**
     * Does not clear payload bytes; length = 0 is enough because reads never go past length.
     */
    public void reset()
    {
        crc = 0;
        length = 0;
        State = PS.Start;
    }

    public void receiver(byte data)
    {
        try
        {
            if (State == PS.Start) //package reception start
            {
	            if (data == StartByte) //package start reception
	            {
	                State = PS.Len; //set waiting for len byte
	            }
            }
            else if (State == PS.Len) // get len loop
	        {
	            // A Java byte is signed (-128..127), so this test holds for every byte value and
	            // the else branch is never taken.
	            if (data <= MaxPacketPayload) //is it buffer < 255, good
	            {
	                // the length byte is unsigned
	                expectedLength = data & 0xFF;
	                // A zero length is flagged and the packet dropped.
	                if (expectedLength == 0)
	                {
	                    Error=PERROR.PacketError;
	                    reset();
	                }
	                else
	                    State = PS.Payload; //change state: wait for payload
	            }
	            else //length too big (>255)(corrupt packet), packet drop
	            {
                    Error=PERROR.BufferOverflow;
	                reset();
	            }
	        }
            else if (State == PS.Payload)  //get buffer loop
            {
                // The buffer holds 255 bytes, which matches the largest unsigned length, so a full
                // payload of 255 fills it exactly.
                payload[length++] = data; // in payload adress write data
                if (length >= expectedLength) // if all data read
                {
                    State = PS.CRC; // change state: wait crc
                }
            }
	        else if (State == PS.CRC) //get crc loop
	        {
	            //calc CRC
                byte[] tempbuffer = new byte[length];
                for (int i = 0; i < length; i++)
                    tempbuffer[i] = payload[i];

                // Only the first length bytes are checked, because the buffer may hold stale bytes
                // from an earlier packet.
                crc = CRC8.CRC(tempbuffer);
	            if (crc == data) //if calc crc == readed crc, it is good
	            {
	                State = PS.End;
	            }
	            else //crc not good
	            {
                    Error=PERROR.CRCMismatch;
	                reset();
	            }
	        }
            else if (State == PS.End)
            {
                // Any newline leaves the parser in End; a new packet needs reset() first.
                if (data != EndByte)
                {
                    Error=PERROR.PacketNoEnd;
	                reset();
                }
            }

        }
        catch (Exception e)
        {
            // Exceptions from a bad byte are only logged, and the parser state is left as it was.
            Log.d("",e.getMessage());
        }
    }
}
