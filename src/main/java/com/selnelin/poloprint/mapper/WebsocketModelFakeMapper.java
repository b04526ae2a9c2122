/*
 * Turns a UdpPrinter's status and print detail into a WebsocketModel, so code that reads that
 * model can run from the UDP printer link. It is an RxJava Func1 with an injectable,
 * dependency-free constructor.
 */
package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.model.WebsocketModel;
import com.selnelin.poloprint.servicesTcpUdp.UdpPrinter;

import java.util.Collections;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Builds the print notification's model from the UDP printer status in place of a websocket
 * message.
 */
public class WebsocketModelFakeMapper implements Func1<UdpPrinter, WebsocketModel> {

    @Inject
    public WebsocketModelFakeMapper() {
    }

    @Override
    public WebsocketModel call(UdpPrinter printer) {
        UdpPrinter.UdpPrinterStatus status = printer.UdpPrinterStatus();
        UdpPrinter.PrintDetail detail = printer.PrintDetail();
        // Pause counts as printing, and only NotConnected or Unkown count as not operational. For
        // example, Pause gives printing true, operational true and state "Pause". Null file names
        // and null times become "". Status and detail must be non-null, since both are
        // dereferenced.
        return new WebsocketModel(
                status == UdpPrinter.UdpPrinterStatus.Printing || status == UdpPrinter.UdpPrinterStatus.Pause,
                status != UdpPrinter.UdpPrinterStatus.NotConnected && status != UdpPrinter.UdpPrinterStatus.Unkown,
                status.name(),
                Collections.<String>emptyList(),
                detail.FileName != null ? detail.FileName : "",
                detail.LeftTime != null ? detail.LeftTime : "",
                detail.Percent);
    }
}
