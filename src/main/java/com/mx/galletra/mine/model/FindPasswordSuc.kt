package com.mx.galletra.mine.model

/**
 * Reply data of the portrait upload; no field of it is read.
 */
class FindPasswordSuc
