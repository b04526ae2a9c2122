/*
 * Supplies an RxJava Func1 that turns a PrinterStateEntity into a PrinterState through
 * EntitySerializer.transform, for use in operators such as map.
 */
package com.selnelin.poloprint.data.mapper;

import com.selnelin.poloprint.data.entity.PrinterStateEntity;
import com.selnelin.poloprint.data.exception.EntityMapperException;
import com.selnelin.poloprint.domain.model.PrinterState;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

public class PrinterStateEntityMapper {

    public static Func1<PrinterStateEntity, PrinterState> mapToPrinterState(final EntitySerializer entitySerializer) {
        return new Func1<PrinterStateEntity, PrinterState>() {
            @Override
            public PrinterState call(PrinterStateEntity printerStateEntity) {
                try {
                    return entitySerializer.transform(printerStateEntity, PrinterState.class);
                } catch (Exception e) {
                    // call() cannot declare checked exceptions. Exceptions.propagate rethrows an
                    // unchecked exception unchanged and wraps a checked one in a RuntimeException,
                    // so inside map the stream ends with onError.
                    throw Exceptions.propagate(new EntityMapperException());
                }
            }
        };
    }

}
