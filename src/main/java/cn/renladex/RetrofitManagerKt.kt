package cn.renladex
