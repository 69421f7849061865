/*
 * Declares validation and upload of multipart files typed by FileType. upload takes a module name
 * and uploadSource takes a project name.
 */
package com.lordanix.crm.biz.service.file;

import com.lordanix.crm.biz.common.FileType;

import org.springframework.web.multipart.MultipartFile;

public interface FileService {
   public boolean isValid(FileType fileType, MultipartFile multipartFile);
   public String upload(FileType fileType, MultipartFile multipartFile,String module);
   public String uploadLocal(FileType fileType, MultipartFile multipartFile);
   public String uploadSource(FileType fileType, MultipartFile multipartFile,String project);
}
