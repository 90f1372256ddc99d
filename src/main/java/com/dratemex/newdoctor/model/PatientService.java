package com.dratemex.newdoctor.model;

public class PatientService {
}
