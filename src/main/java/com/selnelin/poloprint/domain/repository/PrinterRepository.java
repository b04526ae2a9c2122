/*
 * Contract between the use cases and the data layer. It covers saved printer records (listing,
 * adding, deleting, editing, activating), notification settings, and calls to the active printer:
 * connection, files, uploads, G-code, tool and print-head commands, and slicing. Every method
 * returns an rx Observable; the use cases shown return it unchanged and subscribe to it on the
 * ThreadExecutor.
 */
package com.selnelin.poloprint.domain.repository;

import com.selnelin.poloprint.data.entity.SlicerEntity;
import com.selnelin.poloprint.domain.model.AddPrinter;
import com.selnelin.poloprint.domain.model.ArbitraryCommand;
import com.selnelin.poloprint.domain.model.Connection;
import com.selnelin.poloprint.domain.model.Files;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.domain.model.ToolCommand;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Saved printers, app settings and the active printer's API.
 */
public interface PrinterRepository {

    Observable<Boolean> checkIfDbIsEmpty();

    Observable<List<Printer>> getPrinters();

    /**
     * Fails with NoSuchElementException when no printer is active.
     */
    Observable<Printer> getActivePrinter();

    Observable<Long> addPrinterDetails(AddPrinter addPrinter);

    Observable<Boolean> addPrinterDetailsNotReplace(AddPrinter addPrinter);

    Observable<Boolean> deletePrinterById(Long id);

    Observable<Boolean> deletePrinterByIds(List<Long> ids);

    Observable<Boolean> verifyPrinterEdit(Printer printer);

    Observable<Printer> setActivePrinter(Long id);

    Observable<Boolean> setPrinterPrefs(Printer printer);

    Observable<Boolean> getPushNotificationSetting();

    Observable<Boolean> getStickyNotificationSetting();

    Observable<Boolean> connectToPrinter();

    Observable<Connection> getConnectionDetails();

    Observable<Files> getFiles();

    /**
     * deleteFile and sendFileCommand take a file's API url, such as the one FilesMapper copies
     * from refs().resource() into FileModel.apiUrl.
     */
    Observable<Boolean> deleteFile(String apiUrl);

    Observable<Boolean> sendFileCommand(String apiUrl);

    Observable<Boolean> uploadFile(File file);

    Observable<Boolean> sendArbitraryCommand(ArbitraryCommand command);

    Observable<Boolean> selectTool(int tool);

    Observable<Boolean> sendToolCommand(ToolCommand command);

    Observable<Boolean> sendPrintHeadCommand(PrintHeadCommand command);

    Observable<Map<String, SlicerEntity>> getSlicers();

    /**
     * Takes the map built by SlicerModelMapper.Command, whose keys are file, slicer, profile,
     * printerProfile and gcode.
     */
    Observable<Boolean> sendSliceCommand(Map<String, String> command);
}
