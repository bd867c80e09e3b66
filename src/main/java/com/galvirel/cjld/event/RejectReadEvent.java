/*
 * Data-free marker event; receivers react to its type alone.
 */
package com.galvirel.cjld.event;

public class RejectReadEvent {
    public RejectReadEvent(){

    }
}
