package com.selnelin.poloprint.servicesTcpUdp;

/**
 * CRC-8 with polynomial 0x07, initial value 0x00, no reflection and no final xor.
 */
public class CRC8 {

    public static byte CRC(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            // The mask stops a negative byte from sign-extending into the upper bits.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // For example, crc 0x80 shifts and xors to 0x107, then masks to 0x07.
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }
}
