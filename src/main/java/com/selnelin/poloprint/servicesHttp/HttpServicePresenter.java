package com.selnelin.poloprint.servicesHttp;

import java.util.Map;

/**
 * Holds the Gson model of the printer server's HTTP answers.
 */
public class HttpServicePresenter {

    /**
     * Body of GET /api/printer, e.g. {"state":{"text":"Operational","flags":{...}}}.
     */
    public static class PrinterStatePre {
        /**
         * Gson fills these by field name, so renaming state, text or flags stops them being
         * parsed.
         */
        public State state;

        public static class State {
            public String text;
            public Map<String, Boolean> flags;
        }
    }
}
