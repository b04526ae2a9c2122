/*
 * Converts domain Printer values into PrinterModel for the presentation layer by copying all
 * thirteen properties one to one. ListMapper applies the same conversion to each element of a list
 * and keeps the order.
 */
package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.model.PrinterModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class PrinterModelMapper implements Func1<Printer, PrinterModel> {

    @Inject
    public PrinterModelMapper() {
    }

    @Override
    public PrinterModel call(Printer printer) {
        return PrinterModel.builder()
                .id(printer.id())
                .name(printer.name())
                .apiKey(printer.apiKey())
                .scheme(printer.scheme())
                .host(printer.host())
                .port(printer.port())
                .websocketPath(printer.websocketPath())
                .webcamPathQuery(printer.webcamPathQuery())
                .uploadLocation(printer.uploadLocation())
                .machineType(printer.machineType())
                .machineName(printer.machineName())
                .machineID(printer.machineID())
                .online(printer.online())
                .build();
    }

    public static class ListMapper implements Func1<List<Printer>, List<PrinterModel>> {

        /**
         * ListMapper creates its own PrinterModelMapper instead of having one injected; the mapper
         * holds no state, so this one instance serves every call.
         */
        private final PrinterModelMapper mMapper = new PrinterModelMapper();

        @Inject
        public ListMapper() {
        }

        @Override
        public List<PrinterModel> call(List<Printer> printers) {
            // A new list is returned on each call, so an empty input gives an empty list, while a
            // null input throws NullPointerException in the loop.
            List<PrinterModel> models = new ArrayList<>();
            for (Printer printer : printers) {
                models.add(mMapper.call(printer));
            }
            return models;
        }
    }
}
