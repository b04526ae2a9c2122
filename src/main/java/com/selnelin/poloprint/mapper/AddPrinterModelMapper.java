/*
 * Converts the add-printer form model into the domain AddPrinter by copying each of its nine
 * properties one to one, with no parsing or defaults. port stays a string and isSslChecked is
 * passed through unchanged, so any validation must happen before this mapper or after it.
 */
package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.domain.model.AddPrinter;
import com.selnelin.poloprint.model.AddPrinterModel;

import javax.inject.Inject;

import rx.functions.Func1;

public class AddPrinterModelMapper implements Func1<AddPrinterModel, AddPrinter> {

    @Inject
    public AddPrinterModelMapper() {
    }

    @Override
    public AddPrinter call(AddPrinterModel model) {
        return AddPrinter.builder()
                .accountName(model.accountName())
                .ipAddress(model.ipAddress())
                .port(model.port())
                .apiKey(model.apiKey())
                .isSslChecked(model.isSslChecked())
                .machineType(model.machineType())
                .machineName(model.machineName())
                .machineID(model.machineID())
                .online(model.online())
                .build();
    }
}
