package com.belretra.esignsdk.data;

/**
 * Posted on the default EventBus by EsignSdk.finishH5Activity; H5Activity closes on it.
 */
public class CloseEvent {
}
